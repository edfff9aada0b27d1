/*
 * Sends the confirm request for a group red packet once the pay password is typed. The request
 * fields come from the open SendGroupRedPackageActivity, and the kind given at construction is
 * used as the request code. Success closes the screen. Failure closes the progress and shows the
 * server message, leaving the screen open.
 */
package app.redpacket;

import android.app.Activity;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.pelrira.wallet.page.red.SendGroupRedPackageActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.dialog3.NetUtil;
import paypassword.PayPasswordDialog;
import paypassword.PwdInputCallback;

/**
 * Pays a prepared group red packet: the pay password from the dialog confirms the packet order
 * (the group twin of MultiCallback's one-to-one case), and the confirmed send closes the screen.
 */
public final class RedPacketPayHandler implements PwdInputCallback, HttpInterface {
    public final Activity activity;
    public final PayPasswordDialog dialog;
    public final String packetOrderNo;
    public final int kind;

    public RedPacketPayHandler(Activity activity, PayPasswordDialog dialog, String packetOrderNo, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.packetOrderNo = packetOrderNo;
        this.kind = kind;
    }

    @Override
    public void onInputVisibilityChanged(boolean showKeyboard) {
    }

    @Override
    public void onPasswordComplete(String password) {
        dialog.dismiss();
        // The cast needs the handler to have been built with a SendGroupRedPackageActivity, or it
        // throws ClassCastException.
        SendGroupRedPackageActivity groupActivity = (SendGroupRedPackageActivity) activity;
        BaseRequestBean sendBean = new BaseRequestBean();
        sendBean.addParams("packetOrderNo", packetOrderNo);
        sendBean.addParams("payPassword", password);
        sendBean.addParams("fromUserAccid", groupActivity.textDefault);
        sendBean.addParams("groupTid", groupActivity.targetId);
        sendBean.addParams("msg", groupActivity.memoDefault);
        // The amount goes as a Float and the count as an Integer, both boxed from the activity's
        // fields.
        sendBean.addParams("packetAmount", Float.valueOf(groupActivity.amount));
        sendBean.addParams("packetCount", Integer.valueOf(groupActivity.count));
        // The packet type is always sent as GROUP_LUCK.
        sendBean.addParams("packetType", "GROUP_LUCK");
        NetUtil.showProgressDialog(groupActivity, "", false);
        // kind is passed as the request code, and onSuccess and onFailure receive it back.
        HttpClient.confirmSendRed(sendBean, this, kind);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(int requestCode, BaseResponseData data) {
        // The progress shown before the request is closed here before the screen is finished.
        NetUtil.dismissProgressDialog();
        activity.finish();
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        NetUtil.dismissProgressDialog();
        ToastUtil.toastShortMessage(msg);
    }
}
