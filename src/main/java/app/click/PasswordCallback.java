/*
 * Receives the pay password typed in a PayPasswordDialog and sends the request that the dialog was
 * opened for, chosen by kind. Kind 0 posts a balance transfer from SendTransferActivity, and any
 * other kind posts a currency exchange from ExchangeFragment. Both branches dismiss the dialog
 * first and show a progress dialog before the HttpClient call. The reply goes to a callback built
 * with the same screen.
 */
package app.click;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.pelrira.wallet.page.red.SendTransferActivity;
import com.pelrira.wallet.page.transaction.ExchangeFragment;

import app.dialog3.NetUtil;
import paypassword.PayPasswordDialog;
import paypassword.PwdInputCallback;
import app.push.dispatch.CallbackDispatcher;
import app.report.DispatchCallback;

public final class PasswordCallback implements PwdInputCallback {
    /**
     * Captured when the dialog was opened, so later edits to the amount field do not change what
     * is sent.
     */
    public final double amount;
    public final PayPasswordDialog dialog;
    public final Object target;
    public final int kind;

    public PasswordCallback(Object obj, PayPasswordDialog payPasswordDialog, double d, int i) {
        this.kind = i;
        this.target = obj;
        this.dialog = payPasswordDialog;
        this.amount = d;
    }

    private final void clearFlag(boolean z) {
    }

    private final void resetFlag(boolean z) {
    }

    @Override // paypassword.PwdInputCallback
    public final void onInputVisibilityChanged(boolean z) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override // paypassword.PwdInputCallback
    public final void onPasswordComplete(String str) {
        int i = this.kind;
        double amount = this.amount;
        Object obj = this.target;
        PayPasswordDialog payPasswordDialog = this.dialog;
        switch (i) {
            case 0:
                payPasswordDialog.dismiss();
                SendTransferActivity sendTransferActivity = (SendTransferActivity) obj;
                int flag = SendTransferActivity.DEFAULT_FLAG;
                BaseRequestBean baseRequestBean = new BaseRequestBean();
                baseRequestBean.addParams("password", str);
                // The recipient is the activity's targetId, and the reply is handled by
                // DispatchCallback kind 3 with the activity.
                baseRequestBean.addParams("accid", sendTransferActivity.targetId);
                baseRequestBean.addParams("balance", Double.valueOf(amount));
                NetUtil.showProgressDialog(sendTransferActivity, "", false);
                HttpClient.transferCn(baseRequestBean, new DispatchCallback(sendTransferActivity, 3), 1);
                return;
            default:
                payPasswordDialog.dismiss();
                ExchangeFragment exchangeFragment = (ExchangeFragment) obj;
                NetUtil.showProgressDialog(exchangeFragment.getContext(), "", true);
                BaseRequestBean baseRequestBean2 = new BaseRequestBean();
                // cnyMode true sends from "CNY" to "USDT" and false sends the reverse, so from and
                // to always differ. The reply goes to CallbackDispatcher kind 5 with the fragment.
                baseRequestBean2.addParams("from", exchangeFragment.cnyMode ? "CNY" : "USDT");
                baseRequestBean2.addParams("to", !exchangeFragment.cnyMode ? "CNY" : "USDT");
                baseRequestBean2.addParams("balance", Double.valueOf(amount));
                baseRequestBean2.addParams("password", str);
                HttpClient.exchangeBalance(baseRequestBean2, new CallbackDispatcher(exchangeFragment, 5), 1);
                return;
        }
    }
}
