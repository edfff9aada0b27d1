/*
 * Resets BillActivity's paging and asks it to load bills again, so a pull starts over from the
 * first page.
 */
package app.wallet.withdraw;

import androidx.annotation.NonNull;

import com.pelrira.wallet.page.BillActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh on BillActivity: reloads from page 1.
 */
public final class RefreshListener implements OnRefreshListener {
    public final BillActivity activity;

    public RefreshListener(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Set before loadBills so that the load starts at page 1.
        activity.pageNum = 1;
        activity.loadBills();
    }
}
