/*
 * Handles clicks on the other-settings screen by actionType: closing it, opening the account list,
 * and confirming cache clearing or logout. Cache clearing and logout each take two steps. Case 1
 * or 3 shows a TUIKitDialog whose positive button is another instance of this class, with type 4
 * (clear cache) or type 5 (handled by the default branch, logout). The destructive work therefore
 * runs only from that confirm button.
 */
package app.login.listeners;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.august.wqiapp.R;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.calviro.im.login.newui.NewOtherSettingActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import app.login.LoginCallback;
import app.ui.FriendProfileNavListener;

public final class OtherSettingClickListener implements View.OnClickListener {
    public final int actionType;
    public final NewOtherSettingActivity activity;

    public OtherSettingClickListener(NewOtherSettingActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                int defaultIndex = NewOtherSettingActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            }
            case 1: {
                int defaultIndex = NewOtherSettingActivity.DEFAULT_VALUE;
                // The dialog can be dismissed by back or by an outside tap; only its positive
                // button carries the type-4 listener.
                new TUIKitDialog(activity).builder().setCancelable(true).setCancelOutside(true).setTitle("确认清理缓存吗？").setDialogWidth(0.75f).setPositiveButton(activity.getString(R.string.sure), new OtherSettingClickListener(activity, 4)).setNegativeButton(activity.getString(R.string.cancel), new FriendProfileNavListener(11)).show();
                return;
            }
            case 2: {
                int defaultIndex = NewOtherSettingActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, NewAccountListActivity.class));
                return;
            }
            case 3: {
                int defaultIndex = NewOtherSettingActivity.DEFAULT_VALUE;
                new TUIKitDialog(activity).builder().setCancelable(true).setCancelOutside(true).setTitle(activity.getString(R.string.logout_tip)).setDialogWidth(0.75f).setPositiveButton(activity.getString(R.string.sure), new OtherSettingClickListener(activity, 5)).setNegativeButton(activity.getString(R.string.cancel), new FriendProfileNavListener(11)).show();
                return;
            }
            case 4: {
                int defaultIndex = NewOtherSettingActivity.DEFAULT_VALUE;
                NewOtherSettingActivity.deleteRecursively(activity.getCacheDir());
                // The internal cache directory is cleared every time, but the external one only
                // when external storage reports the mounted state.
                if (Environment.getExternalStorageState().equals("mounted")) {
                    NewOtherSettingActivity.deleteRecursively(activity.getExternalCacheDir());
                }
                // The size is recomputed after deletion, so the displayed value reflects what
                // remains.
                activity.refreshCacheSize();
                ToastUtil.toastShortMessage("缓存已清理");
                return;
            }
            default: {
                int defaultIndex = NewOtherSettingActivity.DEFAULT_VALUE;
                // Reached by type 5 from the logout dialog and by any other type;
                // LoginCallback(activity, 6) receives the logout result.
                TUILogin.logout(new LoginCallback(activity, 6));
                return;
            }
        }
    }
}
