/*
 * Receives the pay password entered for a CNY sale order and submits the order. The amount, limits
 * and payment list are fixed when the callback is built. Once the password is complete, the
 * password dialog is dismissed and a progress dialog is shown on the activity. A request carrying
 * the three amounts, the payment list and the password then goes to HttpClient.addCnySaleOrder,
 * with the response handled by a DispatchCallback with selector 9.
 */
package app.ui;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.pelrira.wallet.page.transaction.SaleCnyActivity;
import app.dialog3.NetUtil;
import app.report.DispatchCallback;
import paypassword.PayPasswordDialog;
import paypassword.PwdInputCallback;

import java.util.ArrayList;

public final class SaleCnyPasswordCallback implements PwdInputCallback {
    public final SaleCnyActivity activity;
    public final PayPasswordDialog loadingDialog;
    public final double amount;
    public final double minAmount;
    public final double maxAmount;
    public final ArrayList payments;

    /**
     * The three amounts are taken as values when the dialog opens, but the payment list is held by
     * reference, so later changes to it reach the request.
     */
    public SaleCnyPasswordCallback(SaleCnyActivity saleCnyActivity, PayPasswordDialog payPasswordDialog, double d, double d2, double d3, ArrayList arrayList) {
        this.activity = saleCnyActivity;
        this.loadingDialog = payPasswordDialog;
        this.amount = d;
        this.minAmount = d2;
        this.maxAmount = d3;
        this.payments = arrayList;
    }

    @Override
    public final void onPasswordComplete(String password) {
        this.loadingDialog.dismiss();
        int orderStatus = SaleCnyActivity.defaultMode;
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.addParams("amount", Double.valueOf(this.amount));
        requestBean.addParams("minAmount", Double.valueOf(this.minAmount));
        requestBean.addParams("maxAmount", Double.valueOf(this.maxAmount));
        requestBean.addParams("payments", this.payments);
        requestBean.addParams("password", password);
        NetUtil.showProgressDialog(this.activity, "", true);
        HttpClient.addCnySaleOrder(requestBean, new DispatchCallback(this.activity, 9), 1);
    }

    /**
     * Visibility changes of the password input need no handling.
     */
    @Override
    public final void onInputVisibilityChanged(boolean state) {
    }
}
