package accounts;

import android.view.View;

import com.chen.database.entity.User;
import com.calviro.im.login.account.AccountAdapter;
import com.calviro.im.login.account.AccountListActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import app.dialog3.NetUtil;
import app.im.LogoutCallback;

/**
 * Avatar tap of the classic account list: switches to that account. Ignored in manage mode and
 * for the account in use.
 */
public final class AccountItemClickListener implements View.OnClickListener {
    public final AccountAdapter adapter;
    public final boolean isCurrent;
    public final User user;

    public AccountItemClickListener(AccountAdapter adapter, boolean isCurrent, User user) {
        this.adapter = adapter;
        this.isCurrent = isCurrent;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.manageMode || isCurrent) {
            return;
        }
        AccountListActivity activity = adapter.activity;
        NetUtil.showProgressDialog(activity, "切换中", false);
        // The IM session is closed first; the switch itself runs when the logout has finished.
        V2TIMManager.getInstance().logout(new LogoutCallback(activity, activity, user, 7));
    }
}
