/*
 * Handles clicks on the transaction main screen, with the action chosen by the int given at
 * construction. 0 closes the activity, 1 and 2 switch to tabs 0 and 1, and any other value opens
 * MyTransactionOrderListActivity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelrira.wallet.page.transaction.MyTransactionOrderListActivity;
import com.pelrira.wallet.page.transaction.TransactionMainActivity;

public final class TransactionMainClickListener implements View.OnClickListener {
    public final int orderStatus;
    public final TransactionMainActivity activity;

    public TransactionMainClickListener(TransactionMainActivity transactionMainActivity, int i) {
        this.orderStatus = i;
        this.activity = transactionMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.orderStatus) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                TransactionMainActivity.switchTab(this.activity, 0);
                return;
            case 2:
                TransactionMainActivity.switchTab(this.activity, 1);
                return;
            default:
                Context context = this.activity;
                // The order list is started from the activity's own context, so no new-task flag
                // is needed.
                context.startActivity(new Intent(context, MyTransactionOrderListActivity.class));
                return;
        }
    }
}
