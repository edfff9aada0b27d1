/*
 * Handles taps on one row of the saved-account list and either removes or switches to that row's
 * account, depending on the action code fixed at construction. Both paths reach the hosting
 * NewAccountListActivity through the adapter's listener, whose target is cast to that activity.
 * Neither path does anything when the adapter has no listener. Removal opens a confirmation
 * dialog. Switching shows a progress dialog, then logs out of the IM SDK and passes the chosen
 * user on to LogoutCallback.
 */
package app.login.listeners;

import android.view.View;

import app.ui.FriendProfileNavListener;
import app.dialog3.NetUtil;
import app.im.LogoutCallback;
import app.session.CallbackDispatcher;

import com.august.wqiapp.R;
import com.chen.database.entity.User;
import com.calviro.im.login.newui.NewAccountAdapter;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.ListClickDispatcher;

public final class AccountMenuClickListener implements View.OnClickListener {
    /**
     * 0 selects the remove path, and every other value selects the switch path.
     */
    public final int action;
    public final User user;
    public final NewAccountAdapter adapter;
    /**
     * True when this row is the account now in use. It blocks both removal and switching for the
     * row.
     */
    public final boolean isCurrent;

    public AccountMenuClickListener(NewAccountAdapter newAccountAdapter, boolean isCurrent, User user, int action) {
        this.action = action;
        this.adapter = newAccountAdapter;
        this.isCurrent = isCurrent;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // The account in use cannot be removed, so a short toast is shown instead of the
                // confirmation dialog.
                if (this.isCurrent) {
                    CallbackDispatcher listener = this.adapter.listener;
                    if (listener != null) {
                        ToastUtil.toastShortMessage("当前账号不可移除");
                    }
                } else {
                    CallbackDispatcher listener2 = this.adapter.listener;
                    if (listener2 != null) {
                        // The cast assumes the adapter's listener was built around a
                        // NewAccountListActivity. Any other target throws ClassCastException here.
                        NewAccountListActivity newAccountListActivity = (NewAccountListActivity)listener2.target;
                        User user = this.user;
                        int flag = NewAccountListActivity.DEFAULT_FLAG;
                        // Removal asks for confirmation first. The chosen user is handed to
                        // ListClickDispatcher for the positive button, and cancel only closes the
                        // dialog.
                        new TUIKitDialog(newAccountListActivity)
                                .builder()
                                .setCancelable(true)
                                .setCancelOutside(true)
                                .setTitle("确定删除该账号吗？")
                                .setDialogWidth(0.75f)
                                .setPositiveButton(
                                        newAccountListActivity.getString(R.string.sure),
                                        new ListClickDispatcher(
                                                newAccountListActivity, user, 4
                                        )
                                )
                                .setNegativeButton(
                                        newAccountListActivity.getString(R.string.cancel),
                                        new FriendProfileNavListener(10)
                                )
                                .show();
                    }
                }
                break;
            default:
                // Switching is ignored while the adapter is in manage mode, and for the row of the
                // account already in use.
                if (!this.adapter.manageMode && !this.isCurrent) {
                    CallbackDispatcher listener2 = this.adapter.listener;
                    if (listener2 != null) {
                        NewAccountListActivity newAccountListActivity = (NewAccountListActivity) listener2.target;
                        User user = this.user;
                        // The progress dialog cannot be cancelled and is shown before logout
                        // starts, so it covers the wait for the SDK callback. Nothing in this
                        // method dismisses it.
                        NetUtil.showProgressDialog(newAccountListActivity, "切换中", false);
                        // The current IM session is ended first. The chosen user travels inside
                        // LogoutCallback, which receives the SDK's result.
                        V2TIMManager.getInstance().logout(new LogoutCallback(newAccountListActivity, newAccountListActivity, user, 8));
                    }
                }
                break;
        }
    }
}
