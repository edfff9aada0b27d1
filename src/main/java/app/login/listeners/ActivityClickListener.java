/*
 * Serves three controls of the account list screen, chosen by action code: 0 goes back, 1 toggles
 * manage mode, and any other value opens the login screen with the KICK_OUT and ADD_ACCOUNT extras
 * set to true.
 */
package app.login.listeners;

import android.content.Intent;
import android.view.View;

import com.calviro.im.login.newui.NewAccountListActivity;
import com.calviro.im.login.newui.NewLoginActivity;

import java.util.regex.Pattern;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final NewAccountListActivity activity;

    public ActivityClickListener(NewAccountListActivity context, int action) {
        this.action = action;
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int flag = NewAccountListActivity.DEFAULT_FLAG;
                activity.onBackPressed();
                break;
            }
            case 1:
                // Flipping the activity's flag redraws nothing by itself, so refreshUi must follow
                // for the list to reflect the new mode.
                activity.manageMode = !activity.manageMode;
                activity.refreshUi();
                break;
            // Every action other than 0 or 1 reaches this branch, so an unknown code also opens
            // the login screen.
            default: {
                int flag = NewAccountListActivity.DEFAULT_FLAG;
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                Intent intent = new Intent(activity, NewLoginActivity.class);
                intent.addFlags(603979776);
                intent.putExtra("KICK_OUT", true);
                intent.putExtra("ADD_ACCOUNT", true);
                activity.startActivity(intent);
            }
        }
    }
}
