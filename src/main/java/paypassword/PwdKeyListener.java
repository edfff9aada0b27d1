/*
 * Feeds hardware key presses into a PayPwdView. Delete calls deleteLast, digit keys pass their
 * digit to appendInput, enter is consumed, and any other key is left unhandled.
 */
package paypassword;

import android.view.KeyEvent;
import android.view.View;

import com.pelrira.wallet.widget.paypassword.PayPwdView;

public final class PwdKeyListener implements View.OnKeyListener {

    public final PayPwdView pwdView;

    public PwdKeyListener(PayPwdView pwdView) {
        this.pwdView = pwdView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is acted on, so each press counts once.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            PayPwdView.deleteLast(pwdView);
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digit key codes are consecutive, so KEYCODE_7 minus KEYCODE_0 yields "7".
            String digit = String.valueOf(keyCode - KeyEvent.KEYCODE_0);
            PayPwdView.appendInput(pwdView, digit);
            return true;
        }
        // Enter is consumed without any action; other keys return false so default handling still
        // runs.
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
