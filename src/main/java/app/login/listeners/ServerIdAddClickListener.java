/*
 * Handles the server-id edit screen by actionType: starting a QR scan, saving the entered id and
 * name, or deleting the current entry. Save and delete both go through AppHelper and then finish
 * the activity. The entry being edited is the activity's serverIdBean, which the save branch
 * creates if it is still null.
 */
package app.login.listeners;

import android.text.TextUtils;
import android.view.View;

import com.chen.apilibrary.bean.ServerIdBean;
import com.google.zxing.integration.android.IntentIntegrator;
import com.calviro.im.login.newui.ServerIdAddActivityNew;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ScanActivity;
import app.config.AppHelper;
import app.helper.DialogHelper;

public final class ServerIdAddClickListener implements View.OnClickListener {
    public final int actionType;
    public final ServerIdAddActivityNew activity;

    public ServerIdAddClickListener(ServerIdAddActivityNew activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                int defaultValue = ServerIdAddActivityNew.defaultValue;
                // ZXing's IntentIntegrator starts the scan for a result, so the scanned text
                // returns to the activity's onActivityResult. It requests camera 0 and a beep,
                // with ScanActivity as the capture screen.
                IntentIntegrator integrator = new IntentIntegrator(activity);
                integrator.setPrompt("请扫描");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(true);
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.initiateScan();
                return;
            case 1:
                String serverId = DialogHelper.getText(activity.serviceIdEdit);
                String serverName = DialogHelper.getText(activity.serviceNameEdit);
                // Both fields must be non-empty after DialogHelper.getText; otherwise a toast asks
                // for complete input and nothing is saved.
                if (!TextUtils.isEmpty(serverId) && !TextUtils.isEmpty(serverName)) {
                    if (activity.serverIdBean == null) {
                        activity.serverIdBean = new ServerIdBean();
                        // A new entry takes the current time in milliseconds as its id string. An
                        // existing bean keeps its id, so editing changes only serverId and
                        // serverName.
                        activity.serverIdBean.id = "" + System.currentTimeMillis();
                    }
                    activity.serverIdBean.serverId = serverId;
                    activity.serverIdBean.serverName = serverName;
                    AppHelper.saveServerId(activity.serverIdBean);
                    activity.finish();
                    return;
                }
                ToastUtil.toastShortMessage("请输入完整信息");
                return;
            default:
                AppHelper.removeServerId(activity.serverIdBean);
                activity.finish();
                return;
        }
    }
}
