/*
 * Turns the buyer's pick in the payment-method dialog into a pay confirmation for the trade order.
 * It closes the dialog, sends the order id and the picked method's id, and leaves the reply to
 * CallbackDispatcher kind 8 on the detail activity. Deletion does nothing here.
 */
package payment;

import app.dialog3.NetUtil;
import app.payment.dialog.PaymentMethodDialog;
import app.push.dispatch.CallbackDispatcher;
import app.server.ServerUrlListener;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.pelrira.wallet.model.TransactionOrderBean;
import com.pelrira.wallet.page.transaction.TransactionOrderDetailActivity;

/**
 * The buyer's payment-method pick on a trade order: the picked method confirms the payment.
 */
public final class OrderPaymentListener implements ServerUrlListener {
    public final TransactionOrderDetailActivity activity;
    public final PaymentMethodDialog dialog;
    public final TransactionOrderBean order;
    public final int mode;

    public OrderPaymentListener(TransactionOrderDetailActivity activity, PaymentMethodDialog dialog, TransactionOrderBean order, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.order = order;
        this.mode = mode;
    }

    @Override
    public void onPaymentMethodLoaded(MyPaymentMethodBean bean) {
        dialog.dismiss();
        BaseRequestBean requestBean = new BaseRequestBean();
        // Both ids go as boxed Integers: "id" is the order and "paymentWayId" is the picked
        // method.
        requestBean.addParams("id", Integer.valueOf(order.getId()));
        requestBean.addParams("paymentWayId", Integer.valueOf(bean.getId()));
        // Shown before the request goes out, so the screen is covered while the confirmation is in
        // flight.
        NetUtil.showProgressDialog(activity, "", false);
        HttpClient.confirmPayTradeOrder(requestBean, new CallbackDispatcher(activity, 8), 10003);
    }

    @Override
    public void deletePaymentMethod(MyPaymentMethodBean bean) {
        // the picker shows no delete button
    }
}
