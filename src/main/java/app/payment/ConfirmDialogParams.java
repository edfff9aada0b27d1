/*
 * Has no constructor, so the caller must fill activity, dialog and paymentMethodId before the
 * password is typed. The same object is both the password callback and the HTTP callback.
 */
package app.payment;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.pelrira.wallet.page.MyPaymentMethodListActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.callbacks.ActionCallback;
import app.dialog3.NetUtil;
import paypassword.PayPasswordDialog;
import paypassword.PwdInputCallback;

/**
 * Deleting a payment method: once the pay password is typed, deletePaymentWay {id, password}, then
 * the list is loaded again.
 */
public final class ConfirmDialogParams implements PwdInputCallback, HttpInterface {
    public MyPaymentMethodListActivity activity;
    public PayPasswordDialog dialog;
    public int paymentMethodId;

    @Override
    public void onInputVisibilityChanged(boolean showKeyboard) {
    }

    @Override
    public void onPasswordComplete(String password) {
        // Closes the password dialog before the request goes out.
        dialog.dismiss();
        BaseRequestBean params = new BaseRequestBean();
        params.addParams("id", paymentMethodId);
        params.addParams("password", password);
        // The progress dialog can't be cancelled. onFailure closes it.
        NetUtil.showProgressDialog(activity, "", false);
        // Request code 1 is sent with the call.
        HttpClient.deletePaymentWay(params, this, 1);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        NetUtil.dismissProgressDialog();
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onSuccess(int requestCode, BaseResponseData data) {
        ToastUtil.toastShortMessage(data.getMsg());
        // Reloads the payment methods with ActionCallback kind 14 under request code 10003.
        HttpClient.myPaymentWay(new ActionCallback(activity, 14), 10003);
    }
}
