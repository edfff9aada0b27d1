/*
 * Handles taps on the device-bind dialog's buttons. Action 0 shows a non-cancelable progress
 * dialog over the dialog's activity, then sends a user-setting change with type 1 and value 1, and
 * hands the reply to an ActionCallback built from the dialog and 11. Any other action only
 * dismisses the dialog.
 */
package app.dialog2;

import android.view.View;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;

import app.callbacks.ActionCallback;
import app.dialog3.NetUtil;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0.确认绑定
     * 其他.关闭弹窗
     */
    public final int action;
    public final DeviceBindDialog dialog;

    /**
     * The action is stored without a range check, so every value other than 0 behaves as close.
     */
    public ActionClickListener(DeviceBindDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                BaseRequestBean paramBean = new BaseRequestBean();
                paramBean.addParams("type", 1);
                paramBean.addParams("value", 1);
                // The progress dialog is shown before the request goes out, and the bind dialog is
                // not dismissed on this path.
                NetUtil.showProgressDialog(dialog.activity, "", false);
                HttpClient.changeUserSetting(paramBean, new ActionCallback(dialog, 11), 1);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
