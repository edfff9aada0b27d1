/*
 * UserCallback that, when a User result arrives, closes the LoginActivity held by the DaoHolder,
 * but only if its addAccount flag is set. Both switch branches act the same, so the mode makes no
 * difference, and the User passed in is not read.
 */
package app.login.ui;

import com.chen.database.entity.User;
import com.calviro.im.login.LoginActivity;

import dao.DaoHolder;
import dispatch.UserCallback;

public final class LoginFinishCallback implements UserCallback {
    public final DaoHolder owner;
    public final int mode;

    public LoginFinishCallback(final DaoHolder daoHolder, final int mode) {
        this.mode = mode;
        owner = daoHolder;
    }

    @Override
    public void onResult(User user) {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException unless owner.activity is a LoginActivity.
                final LoginActivity loginActivity = ((LoginActivity) owner.activity);
                if (loginActivity.addAccount) {
                    loginActivity.finish();
                }
                break;
            default:
                final LoginActivity loginActivity2 = ((LoginActivity) owner.activity);
                if (loginActivity2.addAccount) {
                    loginActivity2.finish();
                }
                break;
        }
    }
}
