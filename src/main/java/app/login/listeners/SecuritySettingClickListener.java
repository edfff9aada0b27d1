/*
 * Routes clicks on the security settings screen by actionType. Type 0 closes the screen; types 1
 * to 3 open phone binding, email binding and password change; every other value opens device
 * management. Each screen is started with a plain explicit intent that carries no extras or flags.
 */
package app.login.listeners;

import android.content.Intent;
import android.view.View;

import com.calviro.im.login.newui.NewBindEmailActivity;
import com.calviro.im.login.newui.NewBindPhoneActivity;
import com.calviro.im.login.newui.NewChangePasswordActivity;
import com.calviro.im.login.newui.NewDeviceManagementActivity;
import com.calviro.im.login.newui.NewSecuritySettingActivity;

public final class SecuritySettingClickListener implements View.OnClickListener {
    /**
     * Chooses the target in onClick; any value above 3, and any negative value, falls through to
     * device management.
     */
    public final int actionType;
    public final NewSecuritySettingActivity activity;

    public SecuritySettingClickListener(NewSecuritySettingActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                int defaultValue = NewSecuritySettingActivity.defaultValue;
                activity.finish();
                return;
            }
            case 1: {
                int defaultValue = NewSecuritySettingActivity.defaultValue;
                activity.startActivity(new Intent(activity, NewBindPhoneActivity.class));
                return;
            }
            case 2: {
                int defaultValue = NewSecuritySettingActivity.defaultValue;
                activity.startActivity(new Intent(activity, NewBindEmailActivity.class));
                return;
            }
            case 3: {
                int defaultValue = NewSecuritySettingActivity.defaultValue;
                activity.startActivity(new Intent(activity, NewChangePasswordActivity.class));
                return;
            }
            default: {
                int defaultValue = NewSecuritySettingActivity.defaultValue;
                activity.startActivity(new Intent(activity, NewDeviceManagementActivity.class));
                return;
            }
        }
    }
}
