/*
 * Handles the four buttons of ServerIdAddActivity. There is one instance per button, told apart by
 * action. Scan starts a ZXing scan with ScanActivity as the capture screen. Save and delete both
 * go through AppHelper and then finish the activity, so the activity stays open only when
 * validation fails.
 */
package app.serverid;

import android.text.TextUtils;
import android.view.View;

import com.chen.apilibrary.bean.ServerIdBean;
import com.google.zxing.integration.android.IntentIntegrator;
import com.calviro.im.login.serverid.ServerIdAddActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ScanActivity;

import app.config.AppHelper;
import app.helper.DialogHelper;

/**
 * Buttons of the classic server-id editor: 0 back, 1 scan an id, 2 save, 3 delete.
 */
public final class AddActivityClickListener implements View.OnClickListener {
    public final ServerIdAddActivity activity;
    /**
     * Which button this instance serves; any value other than 0, 1 or 2 acts as delete.
     */
    public final int action;

    public AddActivityClickListener(ServerIdAddActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1: {
                // The integrator is built on the activity, so the scan result is delivered to that
                // activity's onActivityResult rather than to this listener.
                IntentIntegrator integrator = new IntentIntegrator(activity);
                integrator.setPrompt("请扫描");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(true);
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.initiateScan();
                break;
            }
            case 2: {
                String serverId = DialogHelper.getText(activity.serviceIdEdit);
                String serverName = DialogHelper.getText(activity.serviceNameEdit);
                // Both fields are required; if either is empty a toast shows and nothing is saved
                // and the screen stays open.
                if (TextUtils.isEmpty(serverId) || TextUtils.isEmpty(serverName)) {
                    ToastUtil.toastShortMessage("请输入完整信息");
                    return;
                }
                // A null serverBean means a new entry, which gets the current time in milliseconds
                // as decimal text for its id; an existing bean keeps its id and only its two
                // fields are overwritten.
                if (activity.serverBean == null) {
                    activity.serverBean = new ServerIdBean();
                    activity.serverBean.id = "" + System.currentTimeMillis();
                }
                activity.serverBean.serverId = serverId;
                activity.serverBean.serverName = serverName;
                AppHelper.saveServerId(activity.serverBean);
                activity.finish();
                break;
            }
            default:
                // Deleting a new, unsaved entry has no bean to remove but still closes the screen.
                if (activity.serverBean != null) {
                    AppHelper.removeServerId(activity.serverBean);
                }
                activity.finish();
                break;
        }
    }
}
