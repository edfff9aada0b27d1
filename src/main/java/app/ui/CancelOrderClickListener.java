/*
 * Shows a confirmation dialog when tapped, asking whether to cancel the order in the stored
 * TransactionOrderDetailActivity, and routes each of the dialog's two buttons to its own listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.click.ClickDispatcher2;
import com.pelrira.wallet.page.transaction.TransactionOrderDetailActivity;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;

public final class CancelOrderClickListener implements View.OnClickListener {
    public final TransactionOrderDetailActivity activity;

    public CancelOrderClickListener(TransactionOrderDetailActivity transactionOrderDetailActivity) {
        this.activity = transactionOrderDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TransactionOrderDetailActivity transactionOrderDetailActivity = this.activity;
        // The dialog takes three quarters of the screen width and closes on back or outside taps;
        // the confirm button goes to a ClickDispatcher2 built from this listener with selector 4.
        new TUIKitDialog(transactionOrderDetailActivity).builder().setTitle("温馨提示").setCancelable(true).setCancelOutside(true).setContent("确定要取消该订单吗？").setDialogWidth(0.75f).setPositiveButton(transactionOrderDetailActivity.getString(R.string.sure), new ClickDispatcher2(this, 4)).setNegativeButton(transactionOrderDetailActivity.getString(R.string.cancel), new ServerIdNavListener(1)).show();
    }
}
