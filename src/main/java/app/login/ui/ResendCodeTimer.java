/*
 * One CountDownTimer that drives several countdown labels, with the mode deciding what the Object
 * target is cast to and which views change. Modes 0–2 show the remaining seconds plus a resend
 * prompt on the forgot-password, code-login and register screens; modes 3 and 4 count down the
 * refresh label of two server URL list screens and copy the seconds into a static field; mode 5
 * serves ServerUrlDialog2, mode 6 a CountdownTextView, and any other mode an SmsCodeCallback's
 * owner. A mode that does not match the target's type fails with ClassCastException on the first
 * tick.
 */
package app.login.ui;

import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.chen.apilibrary.http.HttpInterface;
import com.chen.apilibrary.widget.CountdownTextView;
import com.calviro.im.login.ForgetPasswordActivity;
import com.calviro.im.login.LoginByCodeActivity;
import com.calviro.im.login.RegisterActivity;
import com.calviro.im.login.newui.ServerUrlListActivityNew;
import com.calviro.im.login.serverurl.ServerUrlListActivity;
import app.config.AppHelper;
import app.dialog2.ServerUrlDialog2;
import app.wallet.withdraw.SmsCodeCallback;

public final class ResendCodeTimer extends CountDownTimer {

    /**
     * The Mode.
     */
    public final int mode;
    /**
     * The target whose views are updated.
     */
    public final Object target;

    /**
     * Instantiates a new countdown timer bound to an activity.
     *
     * @param activity the activity
     */
    public ResendCodeTimer(final AppCompatActivity activity, long millisInFuture, final int mode) {
        // The 1000 ms interval spaces ticks one second apart; the caller supplies the total
        // duration.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.target = activity;
    }

    /**
     * Instantiates a new 60 second countdown timer.
     *
     * @param hi the target
     */
    public ResendCodeTimer(HttpInterface hi, final int mode) {
        // Fixed at 60 seconds with one-second ticks; the target must fit whichever mode is passed
        // in.
        super(60000L, 1000L);
        this.mode = mode;
        this.target = hi;
    }

    /**
     * Instantiates a new countdown timer for a CountdownTextView.
     */
    public ResendCodeTimer(CountdownTextView countdownTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        // Sets mode 6, the branch that casts the target to CountdownTextView, and uses the
        // caller's interval.
        mode = 6;
        this.target = countdownTextView;
    }

    /**
     * Instantiates a new 30 second countdown timer for the server url dialog.
     *
     * @param dialog the dialog
     */
    public ResendCodeTimer(final ServerUrlDialog2 dialog) {
        // Fixed at 30 seconds and mode 5, the ServerUrlDialog2 branch.
        super(30000L, 1000L);
        this.mode = 5;
        this.target = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder: with 59400 ms left the label shows 59, and a tick
        // with less than 1000 ms left shows 0.
        switch (mode) {
            case 0:
                ((ForgetPasswordActivity) target).getCodeButton.setText(millisUntilFinished / 1000L
                        + "S重新获取");
                break;
            case 1:
                ((LoginByCodeActivity) target).getCodeButton.setText(millisUntilFinished / 1000L
                        + "S重新获取");
                break;
            case 2:
                ((RegisterActivity) target).getCodeText.setText(millisUntilFinished / 1000L
                        + "S重新获取");
                break;
            case 3:
                // The seconds also go into a static field, so every ServerUrlListActivityNew
                // instance shares the value.
                final long count = millisUntilFinished / 1000L;
                ((ServerUrlListActivityNew) target).countdownText.setText(count + "S");
                ServerUrlListActivityNew.refreshIntervalSeconds = (int) count;
                break;

            case 4:
                final long finalcount = millisUntilFinished / 1000L;
                ((ServerUrlListActivity) target).countdownView.setText(finalcount + "S");
                ServerUrlListActivity.refreshIntervalSeconds = (int) finalcount;
                break;
            case 5:
                ((ServerUrlDialog2) target).refreshText.setText(millisUntilFinished / 1000L + "S");
                break;

            case 6:
                CountdownTextView countdownTextView = (CountdownTextView) target;
                // countingTextFormat is formatted with the long seconds value as its only
                // argument.
                countdownTextView.setText(String.format(countdownTextView.countingTextFormat, millisUntilFinished / 1000L));

                break;
            default:
                ((SmsCodeCallback) target).owner.binding.tvGetCode.setText(millisUntilFinished / 1000L
                        + "S重新获取");
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            // Each code branch restores the resend label and sets that screen's sending flag to
            // false.
            case 0:
                ((ForgetPasswordActivity) target).getCodeButton.setText("重新获取");
                ((ForgetPasswordActivity) target).isCodeSending = false;
                break;
            case 1:
                ((LoginByCodeActivity) target).getCodeButton.setText("重新获取");
                ((LoginByCodeActivity) target).codeSending = false;
                break;
            case 2:
                ((RegisterActivity) target).getCodeText.setText("重新获取");
                ((RegisterActivity) target).codeSending = false;
                break;
            case 3:
                // The shared static is reset to 0 first; the screen then updates its refresh state
                // from AppHelper.isManualUrlFetch() and its refreshing flag is cleared.
                ServerUrlListActivityNew.refreshIntervalSeconds = 0;
                ((ServerUrlListActivityNew) target).countdownText.setText("");
                ((ServerUrlListActivityNew) target).updateRefreshState(AppHelper.isManualUrlFetch() ? true : false);
                ((ServerUrlListActivityNew) target).refreshing = false;
                break;

            case 4:
                ServerUrlListActivity.refreshIntervalSeconds = 0;
                ((ServerUrlListActivity) target).countdownView.setText("");
                ((ServerUrlListActivity) target).updateRefreshStyle(AppHelper.isManualUrlFetch() ? true : false);
                ((ServerUrlListActivity) target).refreshing = false;

                break;
            case 5:
                ((ServerUrlDialog2) target).refreshText.setText("刷新");
                ((ServerUrlDialog2) target).updateRefreshState(true);
                ((ServerUrlDialog2) target).refreshing = false;
                break;

            case 6:
                CountdownTextView countdownTextView = (CountdownTextView) target;
                // The null check guards cancel against a view that holds no timer; afterwards
                // counting is cleared, the view is enabled and idleText is shown.
                if (countdownTextView.countDownTimer != null) {
                    countdownTextView.countDownTimer.cancel();
                }
                countdownTextView.counting = false;
                countdownTextView.setEnabled(true);
                countdownTextView.setText(countdownTextView.idleText);
                break;
            // Reached by any mode above 6 and by negative modes, with the target cast to
            // SmsCodeCallback.
            default:
                ((SmsCodeCallback) target).owner.binding.tvGetCode.setText("重新获取");
                ((SmsCodeCallback) target).owner.smsSent = false;
                break;
        }
    }
}
