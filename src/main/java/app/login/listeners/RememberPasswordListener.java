/*
 * Responds to a checkbox toggle according to mode. Mode 0 saves the checked state in Hawk under
 * KEY_REMEMBER_PASS; any other mode stores nothing.
 */
package app.login.listeners;

import android.widget.CompoundButton;

import com.orhanobut.hawk.Hawk;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.profile.ServerConfigActivity;

import java.util.regex.Pattern;

public final class RememberPasswordListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public RememberPasswordListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (mode) {
            case 0:
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                // Each toggle overwrites the stored flag with the new checked state.
                Hawk.put("KEY_REMEMBER_PASS", isChecked);
                return;
            default:
                int serverIndex = ServerConfigActivity.defaultServerIndex;
                return;
        }
    }
}
