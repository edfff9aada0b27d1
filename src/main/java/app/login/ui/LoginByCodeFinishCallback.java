/*
 * UserCallback that, when a User result arrives, closes the LoginByCodeActivity held by the
 * DaoHolder, but only if that activity's addAccount flag is set. Both switch branches do the same
 * thing, so the mode does not change the outcome, and the User passed in is not read.
 */
package app.login.ui;

import com.chen.database.entity.User;
import com.calviro.im.login.LoginByCodeActivity;

import dao.DaoHolder;
import dispatch.UserCallback;

public final class LoginByCodeFinishCallback implements UserCallback {

    public final int mode;
    public final DaoHolder owner;

    public LoginByCodeFinishCallback(DaoHolder daoHolder, int i) {
        mode = i;
        owner = daoHolder;
    }

    @Override
    public void onResult(User user) {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException unless owner.activity is a
                // LoginByCodeActivity.
                final LoginByCodeActivity loginByCodeActivity = ((LoginByCodeActivity) owner.activity);
                if (loginByCodeActivity.addAccount) {
                    loginByCodeActivity.finish();
                }
                break;
            default:
                LoginByCodeActivity loginByCodeActivity2 = ((LoginByCodeActivity) owner.activity);
                if (loginByCodeActivity2.addAccount) {
                    loginByCodeActivity2.finish();
                }
                break;
        }
    }
}
