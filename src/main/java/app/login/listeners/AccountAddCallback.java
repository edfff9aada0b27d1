/*
 * Closes the login screen held by the DaoHolder once a user result arrives through UserCallback.
 * It shows a success toast and finishes only when that screen was opened to add an account;
 * otherwise the result causes no action.
 */
package app.login.listeners;

import com.chen.database.entity.User;
import com.calviro.im.login.newui.NewLoginActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import dao.DaoHolder;
import dispatch.UserCallback;

public final class AccountAddCallback implements UserCallback {
    public final int mode;
    public final DaoHolder holder;

    public AccountAddCallback(DaoHolder daoHolder, int mode) {
        this.mode = mode;
        this.holder = daoHolder;
    }

    @Override
    public final void onResult(User user) {
        switch (mode) {
            case 0:
                NewLoginActivity activity = (NewLoginActivity) holder.activity;
                // The user argument is never read, so fromAddAccount alone decides whether the
                // screen closes. The holder's activity must be a NewLoginActivity, or the cast
                // throws ClassCastException.
                if (activity.fromAddAccount) {
                    ToastUtil.toastShortMessage("账号添加成功");
                    activity.finish();
                    return;
                }
                return;
            default:
                NewLoginActivity activity2 = (NewLoginActivity) holder.activity;
                if (activity2.fromAddAccount) {
                    ToastUtil.toastShortMessage("账号添加成功");
                    activity2.finish();
                    return;
                }
                return;
        }
    }
}
