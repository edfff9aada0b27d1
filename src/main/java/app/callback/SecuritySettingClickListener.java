/*
 * Handles taps on the security-settings screen, picking an action by a code fixed at construction.
 * Code 0 closes the screen and 1 opens the phone-change screen. Code 2 opens the same screen with
 * the boolean extra email set to true, and any other code opens the add-friend unfreeze screen.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.calviro.im.profile.ChangePhoneActivity;
import com.calviro.im.profile.SecuritySettingActivity;
import com.calviro.im.profile.UnfreezeAddFriendActivity;

public final class SecuritySettingClickListener implements View.OnClickListener {

    public final int type;
    public final SecuritySettingActivity activity;

    public SecuritySettingClickListener(SecuritySettingActivity activity, int type) {

        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (type) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity, ChangePhoneActivity.class));
                break;
            }
            case 2: {
                Intent intent = new Intent(activity, ChangePhoneActivity.class);
                // Only case 2 adds this extra; case 1 starts the same activity without it.
                intent.putExtra("email",true);
                activity.startActivity(intent);
                break;
            }

            default:{
                activity.startActivity(new Intent(activity, UnfreezeAddFriendActivity.class));
                break;
            }
        }
    }
}
