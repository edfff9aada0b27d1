/*
 * Opens BillDetailActivity from the clicked row's own context for any position, so this listener
 * holds no screen reference.
 */
package app.wallet.withdraw;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.pelrira.wallet.page.BillDetailActivity;

/**
 * A bill row of BillActivity opens the bill detail screen.
 */
public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(BaseQuickAdapter adapter, View view, int position) {
        // The intent carries no extras; nothing about the tapped row is passed to the detail
        // screen.
        view.getContext().startActivity(new Intent(view.getContext(), BillDetailActivity.class));
    }
}
