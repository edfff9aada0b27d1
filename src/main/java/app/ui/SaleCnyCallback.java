/*
 * HTTP callback for the sale screen with two roles chosen by mode. Mode 0 handles the
 * payment-method list: it stores the list on the activity and shows it in paymentAdapter. Any
 * other mode handles the response to an action: it toasts the server message, then on success
 * reloads trade account info through CallbackDispatcher mode 5.
 */
package app.ui;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import app.dialog3.NetUtil;
import app.session.CallbackDispatcher;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.pelrira.wallet.page.transaction.SaleCnyActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public final class SaleCnyCallback implements HttpInterface {
    public final int mode;
    public final SaleCnyActivity activity;

    public SaleCnyCallback(SaleCnyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSuccess(int code, BaseResponseData response) {
        switch (mode) {
            case 0:
                NetUtil.dismissProgressDialog();
                List paymentList = JSON.parseArray(JSON.toJSONString(response.getData()), MyPaymentMethodBean.class);
                SaleCnyActivity activityS = this.activity;
                // A null or empty response still leaves paymentMethods as a non-null list, which
                // SaleCnyClickListener loops over when collecting selected methods.
                if (paymentList != null && !paymentList.isEmpty()) {
                    activityS.paymentMethods = paymentList;
                    activityS.paymentAdapter.submitList(paymentList);
                } else {
                    activityS.paymentMethods = new ArrayList();
                    activityS.paymentAdapter.submitList(new ArrayList());
                }
                break;
            default:
                ToastUtil.toastShortMessage(response.getMsg());
                // The reload goes through a new CallbackDispatcher with mode 5 and request
                // argument 1.
                HttpClient.getTradeAccountInfo(new CallbackDispatcher(this.activity, 5), 1);
                break;
        }
    }

    @Override
    public final void onFailure(int code, String msg) {
        switch (mode) {
            case 0:
                NetUtil.dismissProgressDialog();
                ToastUtil.toastShortMessage(msg);
                // On failure only the adapter is emptied; paymentMethods keeps its earlier value.
                this.activity.paymentAdapter.submitList(new ArrayList());
                break;
            default:
                ToastUtil.toastShortMessage(msg);
                break;
        }
    }

    private final void ignoreComplete() {
    }

    private final void skipComplete() {
    }
}
