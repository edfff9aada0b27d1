/*
 * Reacts to toggles of four switches on the settings screen, selected by mode. Modes 0, 1 and 2
 * send the new state through SettingActivity.setUserSetting with codes 2, 3 and 1. Any other mode
 * stores the state locally with Hawk under KEY_NEW_MESSAGE_REMIND.
 */
package app.callback;

import android.widget.CompoundButton;

import com.orhanobut.hawk.Hawk;
import com.calviro.im.profile.SettingActivity;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;
    public final int mode;

    public SettingSwitchListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                SettingActivity settingActivity = this.activity;
                // The isPressed guard ignores checked changes that happen while the switch is not
                // being touched, such as ones made from code. As a result, only user taps are sent
                // through setUserSetting.
                if (settingActivity.sappidView.getSwitchView().isPressed()) {
                    settingActivity.setUserSetting(2, isChecked);
                    break;
                }
                break;
            }
            case 1: {
                SettingActivity settingActivity = this.activity;
                if (settingActivity.phoneView.getSwitchView().isPressed()) {
                    settingActivity.setUserSetting(3, isChecked);
                    break;
                }
                break;
            }
            case 2: {
                SettingActivity settingActivity = this.activity;
                if (settingActivity.lockView.getSwitchView().isPressed()) {
                    settingActivity.setUserSetting(1, isChecked);
                    break;
                }
                break;
            }
            default:
                if (this.activity.newMessageRemindView.getSwitchView().isPressed()) {
                    // Stored as a Boolean, so readers of this key get true or false rather than a
                    // string.
                    Hawk.put("KEY_NEW_MESSAGE_REMIND", Boolean.valueOf(isChecked));
                    break;
                }
                break;
        }
    }
}
