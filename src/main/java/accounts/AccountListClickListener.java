/*
 * Click handler for the account list screen whose behaviour is fixed by the action code given at
 * construction, so each button gets its own instance bound to the same activity.
 */
package accounts;

import android.content.Intent;
import android.view.View;

import com.calviro.im.login.LoginActivity;
import com.calviro.im.login.account.AccountListActivity;

/**
 * Buttons of the classic account list: 0 back, 1 toggles manage mode, any other value opens the
 * login screen to add an account.
 */
public final class AccountListClickListener implements View.OnClickListener {
    public final AccountListActivity activity;
    public final int action;

    public AccountListClickListener(AccountListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // The mode flag lives on the activity, and refreshUi must follow so the list
                // redraws in the new mode.
                activity.manageMode = !activity.manageMode;
                activity.refreshUi();
                break;
            default: {
                Intent intent = new Intent(activity, LoginActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, if the login screen is already in the task, the
                // activities above it are finished and the existing instance receives this intent
                // through onNewIntent instead of a new one being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("KICK_OUT", true);
                intent.putExtra("ADD_ACCOUNT", true);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
