/*
 * Handles HTTP responses for the order detail screen in one of two modes, picked by the type
 * number. With type 0 it shows the server message from an order action and then asks the activity
 * to load its detail again. Any other type parses the response into a TransactionOrderDetailBean
 * and fills the activity's views and payment list from it. Both modes show a failure as a short
 * toast, and completion does nothing in either. The activity's orderDetail, isLoaded, binding and
 * paymentMethodAdapter are written directly.
 */
package app.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpInterface;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.pelrira.wallet.model.TransactionOrderDetailBean;
import com.pelrira.wallet.page.transaction.TransactionOrderDetailActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import app.wallet.WalletConstants;

import java.util.ArrayList;
import java.util.List;

public final class OrderDetailHttpCallback implements HttpInterface {
    public final TransactionOrderDetailActivity activity;
    // 0: result of an order action, otherwise: order detail load
    public final int type;

    /**
     * The activity is the target of every update; i picks the mode, 0 for an action result and any
     * other value for a detail load.
     */
    public OrderDetailHttpCallback(TransactionOrderDetailActivity transactionOrderDetailActivity, int i) {
        this.type = i;
        this.activity = transactionOrderDetailActivity;
    }

    /**
     * The detail branch assumes getData() serializes to a JSON object with a non-null order, since
     * every field is read through getOrder() without a check.
     */
    @Override // com.chen.apilibrary.http.HttpInterface
    public final void onSuccess(int code, BaseResponseData responseData) {
        switch (this.type) {
            case 0:
                ToastUtil.toastShortMessage(responseData.getMsg());
                int orderStatus = TransactionOrderDetailActivity.DEFAULT_INDEX;
                // Asks the activity to load its order detail again once the message has been
                // shown.
                this.activity.loadOrderDetail();
                return;
            default:
                TransactionOrderDetailActivity transactionOrderDetailActivity = this.activity;
                // Round-trips the untyped data through a JSON string so fastjson can bind it to
                // TransactionOrderDetailBean, and the result replaces any earlier detail on the
                // activity.
                transactionOrderDetailActivity.orderDetail = JSON.parseObject(JSON.toJSONString(responseData.getData()), TransactionOrderDetailBean.class);
                // The balance is shown with CNB appended directly, so a balance of 100 reads as
                // 100CNB.
                transactionOrderDetailActivity.binding.balanceText.setText(transactionOrderDetailActivity.orderDetail.getOrder().getBalance() + "CNB");
                transactionOrderDetailActivity.binding.orderNoText.setText(transactionOrderDetailActivity.orderDetail.getOrder().getOrderNo());
                transactionOrderDetailActivity.binding.saleOrderNoText.setText(transactionOrderDetailActivity.orderDetail.getOrder().getSaleOrderNo());
                transactionOrderDetailActivity.binding.createTimeText.setText(transactionOrderDetailActivity.orderDetail.getOrder().getCreateTime());
                transactionOrderDetailActivity.binding.cancelTimeText.setText(transactionOrderDetailActivity.orderDetail.getOrder().getCancelTime());
                transactionOrderDetailActivity.binding.statusText.setText(transactionOrderDetailActivity.orderDetail.getOrder().getStatusText());
                transactionOrderDetailActivity.binding.payStatusText.setText(transactionOrderDetailActivity.orderDetail.getOrder().getPayStatusText());
                transactionOrderDetailActivity.binding.payTimeText.setText(transactionOrderDetailActivity.orderDetail.getOrder().getPayTime());
                transactionOrderDetailActivity.binding.loanTimeText.setText(transactionOrderDetailActivity.orderDetail.getOrder().getLoanTime());
                transactionOrderDetailActivity.binding.loanStatusText.setText(transactionOrderDetailActivity.orderDetail.getOrder().getLoanStatusText());
                TransactionOrderDetailActivity transactionOrderDetailActivity2 = this.activity;
                // isLoaded is true when the order's user id equals the current wallet user id, and
                // this picks which labels and visibility rules apply below.
                transactionOrderDetailActivity.isLoaded = transactionOrderDetailActivity2.orderDetail.getOrder().getOrderUser() == WalletConstants.balanceInfo.getUserId();
                // For the order's own user the button reads "confirm release" and the note reads
                // "waiting for buyer payment".
                if (transactionOrderDetailActivity2.isLoaded) {
                    transactionOrderDetailActivity2.binding.tvConfirmPay.setText("确认放款");
                    transactionOrderDetailActivity2.binding.waitingText.setText("等待买家付款");
                    // Status fields must be non-null, since equals is called on them directly. The
                    // release button shows only when pay status is "1" and loan status is "0".
                    transactionOrderDetailActivity2.binding.tvConfirmPay.setVisibility(transactionOrderDetailActivity2.orderDetail.getOrder().getLoanStatus().equals("0") && transactionOrderDetailActivity2.orderDetail.getOrder().getPayStatus().equals("1") ? View.VISIBLE : View.GONE);
                    // The note shows while pay status is "0", and once pay status is "1" with loan
                    // status still "0" the button shows in its place.
                    transactionOrderDetailActivity2.binding.waitingText.setVisibility(transactionOrderDetailActivity2.orderDetail.getOrder().getPayStatus().equals("0") ? View.VISIBLE : View.GONE);
                } else {
                    // For any other user the button reads "confirm payment" and shows only while
                    // pay status is "0"; the note reads "waiting for seller release" and shows
                    // once pay status is "1" while loan status is still "0".
                    transactionOrderDetailActivity2.binding.tvConfirmPay.setText("确认付款");
                    transactionOrderDetailActivity2.binding.waitingText.setText("等待卖家放款");
                    transactionOrderDetailActivity2.binding.tvConfirmPay.setVisibility(transactionOrderDetailActivity2.orderDetail.getOrder().getPayStatus().equals("0") ? View.VISIBLE : View.GONE);
                    transactionOrderDetailActivity2.binding.waitingText.setVisibility(transactionOrderDetailActivity2.orderDetail.getOrder().getPayStatus().equals("1") && transactionOrderDetailActivity2.orderDetail.getOrder().getLoanStatus().equals("0") ? View.VISIBLE : View.GONE);
                }
                // The open-order view shows only while the order status is "1".
                transactionOrderDetailActivity2.binding.openOrderView.setVisibility(transactionOrderDetailActivity2.orderDetail.getOrder().getStatus().equals("1") ? View.VISIBLE : View.GONE);
                // Outside status "1" the waitingText is hidden; otherwise the visibility set in
                // either branch above stands.
                if (!transactionOrderDetailActivity2.orderDetail.getOrder().getStatus().equals("1")) {
                    transactionOrderDetailActivity2.binding.waitingText.setVisibility(View.GONE);
                }
                // The buyer view shows only when the current user id matches the order's buyer id.
                transactionOrderDetailActivity2.binding.buyerView.setVisibility(WalletConstants.balanceInfo.getUserId() != transactionOrderDetailActivity2.orderDetail.getOrder().getBuyerUser() ? View.GONE : View.VISIBLE);
                List<MyPaymentMethodBean> paymentWay = transactionOrderDetailActivity2.orderDetail.getPaymentWay();
                // A null or empty payment list submits a new empty list, so the adapter drops any
                // earlier rows rather than being handed null.
                if (paymentWay == null || paymentWay.isEmpty()) {
                    transactionOrderDetailActivity2.paymentMethodAdapter.submitList(new ArrayList());
                    return;
                } else {
                    transactionOrderDetailActivity2.paymentMethodAdapter.submitList(paymentWay);
                    return;
                }
        }
    }

    /**
     * Both modes show the failure text as a short toast and change no state, so the screen keeps
     * whatever it showed before.
     */
    @Override // com.chen.apilibrary.http.HttpInterface
    public final void onFailure(int code, String str) {
        switch (this.type) {
            case 0:
                ToastUtil.toastShortMessage(str);
                return;
            default:
                ToastUtil.toastShortMessage(str);
                return;
        }
    }

    /**
     * Completion needs no work in either mode.
     */
    @Override // com.chen.apilibrary.http.HttpInterface
    public final void onComplete() {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    private void resetState() {
    }

    private void clearState() {
    }
}
