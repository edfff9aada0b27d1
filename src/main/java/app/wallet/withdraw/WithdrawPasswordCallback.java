/*
 * Takes the pay password from PayPasswordDialog for a withdrawal already checked by
 * WithdrawActionListener. It then sends the address, amount and password in one HttpClient request
 * while a progress dialog is shown. The activity, dialog, amount and address are fixed at
 * construction, so each withdrawal attempt needs a new instance.
 */
package app.wallet.withdraw;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.pelrira.wallet.page.WithdrawUSDTActivity;
import app.dialog3.NetUtil;
import app.callback.MultiCallbackHandler;
import paypassword.PayPasswordDialog;
import paypassword.PwdInputCallback;

public final class WithdrawPasswordCallback implements PwdInputCallback {
    private final WithdrawUSDTActivity activity;
    private final PayPasswordDialog dialog;
    private final double amount;
    private final String address;

    public WithdrawPasswordCallback(WithdrawUSDTActivity activity, PayPasswordDialog dialog, double amount, String address) {
        this.activity = activity;
        this.dialog = dialog;
        this.amount = amount;
        this.address = address;
    }

    @Override
    public final void onPasswordComplete(String password) {
        // Password entered: close the dialog and submit
        dialog.dismiss();
        int defaultValue = WithdrawUSDTActivity.DEFAULT_VALUE;
        BaseRequestBean bean = new BaseRequestBean();
        bean.addParams("address", address);
        // The amount is boxed as a Double before it is added as a parameter.
        bean.addParams("amount", Double.valueOf(amount));
        bean.addParams("password", password);
        WithdrawUSDTActivity activity = this.activity;
        // The progress dialog is shown before the request, so it covers the wait for the network
        // call.
        NetUtil.showProgressDialog(activity, "", true);
        // Submit the withdrawal request
        HttpClient.withdrawUsdt(bean, new MultiCallbackHandler(activity, 10), 1);
    }

    @Override
    public final void onInputVisibilityChanged(boolean visible) {
    }
}
