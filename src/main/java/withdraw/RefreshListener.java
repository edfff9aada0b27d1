/*
 * Resets Bill2Activity to page 1 and reloads the bill list.
 */
package withdraw;

import androidx.annotation.NonNull;

import com.pelrira.wallet.page.Bill2Activity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh on Bill2Activity: reloads from page 1.
 */
public final class RefreshListener implements OnRefreshListener {
    public final Bill2Activity activity;

    public RefreshListener(Bill2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Set before the reload, so a page number raised by LoadMoreListener does not carry into
        // the refresh.
        activity.pageNum = 1;
        activity.loadBillList();
    }
}
