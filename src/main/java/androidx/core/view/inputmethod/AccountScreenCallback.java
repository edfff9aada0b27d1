package androidx.core.view.inputmethod;

import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.calviro.im.login.newui.PrivacySettingActivity;
import com.chen.database.entity.User;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.WSwitch;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;

import java.util.List;

import app.callback.TaskCallback;
import app.report.DispatchCallback;
import app.solrinex.ServerSelector;
import app.solrinex.UrlResultCallback;

/**
 * Callbacks of the account and server-line screens, picked by kind: 11 and 12 show the saved
 * accounts on the classic and new account list, 13 keeps the new-message switch of the settings
 * screen, 14 takes the add-friend rule picked on the privacy screen, 19 tells the login dialog that
 * the line list fetch has ended and the fastest line is picked.
 */
public final class AccountScreenCallback implements UrlResultCallback, WSwitch.OnCheckedChangeListener, SelectionActivity.OnResultReturnListener {
    public final int kind;
    public final Object target;

    public AccountScreenCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Called on the loader's thread with the saved accounts; the list is shown on the UI thread. */
    public void onUsersLoaded(List users) {
        if (kind == 11) {
            AccountListActivity activity = (AccountListActivity) target;
            activity.runOnUiThread(() -> {
                activity.adapter.users = (List<User>) users;
                activity.adapter.notifyDataSetChanged();
            });
        } else {
            NewAccountListActivity activity = (NewAccountListActivity) target;
            activity.runOnUiThread(() -> {
                activity.adapter.users = (List<User>) users;
                activity.adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onResult() {
        // The fetched list is in place: pick the fastest line from it (off the UI thread).
        ((TaskCallback) target).onServerUrlLoaded(ServerSelector.findFastestServer());
    }

    /** Kind 13: the new-message remind switch is kept in local storage only. */
    @Override
    public void onCheckedChanged(WSwitch view, boolean isChecked) {
        Hawk.put("KEY_NEW_MESSAGE_REMIND", isChecked);
    }

    /**
     * Kind 14: the picked row index becomes allowType (preselected next time); the IM profile gets
     * the value at that index.
     */
    @Override
    public void onReturn(Object result) {
        PrivacySettingActivity activity = (PrivacySettingActivity) target;
        activity.allowType = (Integer) result;
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setAllowType((Integer) activity.allowTypeValues.get(activity.allowType));
        V2TIMManager.getInstance().setSelfInfo(info, new DispatchCallback(activity, 14));
    }
}
