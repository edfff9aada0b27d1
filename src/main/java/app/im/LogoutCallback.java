package app.im;

import android.app.Activity;
import android.content.Context;

import com.chen.database.entity.User;
import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.dialog3.NetUtil;

/**
 * IM logout before an account switch: on success the chosen user is logged in (kind 8 from the new
 * account list, any other kind from the classic one); on failure the progress closes with a toast.
 */
public final class LogoutCallback implements V2TIMCallback {
    public final Activity activity;
    public final Context context;
    public final User user;
    public final int kind;

    public LogoutCallback(Activity activity, Context context, User user, int kind) {
        this.activity = activity;
        this.context = context;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        if (kind == 8) {
            NewAccountListActivity.switchAccount((NewAccountListActivity) activity, context, user);
        } else {
            AccountListActivity.switchAccount((AccountListActivity) activity, context, user);
        }
    }

    @Override
    public void onError(int code, String desc) {
        activity.runOnUiThread(() -> {
            NetUtil.dismissProgressDialog();
            ToastUtil.toastShortMessage("切换失败: " + code + " " + desc);
        });
    }
}
