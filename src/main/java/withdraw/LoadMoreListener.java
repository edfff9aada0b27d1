/*
 * Advances Bill2Activity's pageNum by one and reloads the bill list.
 */
package withdraw;

import androidx.annotation.NonNull;

import com.pelrira.wallet.page.Bill2Activity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load more on Bill2Activity: the next page of 20.
 */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final Bill2Activity activity;

    public LoadMoreListener(Bill2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is shared with RefreshListener and BillTypeSelectListener, which both reset it
        // to 1 before they reload.
        activity.pageNum++;
        activity.loadBillList();
    }
}
