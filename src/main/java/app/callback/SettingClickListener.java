/*
 * One click listener class serves three settings rows, chosen by mode. Mode 0 closes the settings
 * screen, mode 1 opens ChangePhoneActivity, and any other value opens UnfreezeAddFriendActivity.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.calviro.im.profile.ChangePhoneActivity;
import com.calviro.im.profile.SettingActivity;
import com.calviro.im.profile.UnfreezeAddFriendActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int mode;

    public SettingClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every mode other than 0 or 1 falls to default. A new row therefore needs its own case
        // before default, or it will open UnfreezeAddFriendActivity.
        switch (this.mode) {
            case 0:
                this.activity.finish();
                break;
            case 1: {
                SettingActivity settingActivity = this.activity;
                settingActivity.startActivity(new Intent(settingActivity, ChangePhoneActivity.class));
                break;
            }
            default: {
                SettingActivity settingActivity = this.activity;
                settingActivity.startActivity(new Intent(settingActivity, UnfreezeAddFriendActivity.class));
                break;
            }
        }
    }
}
