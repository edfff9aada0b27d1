/*
 * Opens the next screen for a tapped CNY order row. Action 0 starts the buy screen with the whole
 * order bean. Any other action starts the sale-order detail screen with only the order's id.
 */
package holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelrira.wallet.adapter.CnyOrderAdapter;
import com.pelrira.wallet.model.CnyOrderBean;
import com.pelrira.wallet.page.transaction.BuyCnyActivity;
import com.pelrira.wallet.page.transaction.CnSaleOrderDetailActivity;

/**
 * CnyOrderAdapter rows: 0 the buy button (buy from this order), 1 the see-detail area.
 */
public final class CnyOrderClickListener implements View.OnClickListener {
    public final CnyOrderAdapter adapter;
    public final CnyOrderBean model;
    public final int action;

    public CnyOrderClickListener(CnyOrderAdapter adapter, CnyOrderBean model, int action) {
        this.adapter = adapter;
        this.model = model;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        Intent intent;
        // Only 0 is tested, so every other action value goes to the detail screen.
        if (action == 0) {
            intent = new Intent(context, BuyCnyActivity.class);
            // The bean is put in whole under the key "order", so CnyOrderBean must be a type that
            // Intent extras accept.
            intent.putExtra("order", model);
        } else {
            intent = new Intent(context, CnSaleOrderDetailActivity.class);
            intent.putExtra("orderId", model.getId());
        }
        context.startActivity(intent);
    }
}
