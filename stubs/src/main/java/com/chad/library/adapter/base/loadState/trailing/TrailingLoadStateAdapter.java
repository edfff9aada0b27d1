// Stand-in for the trailing load-state adapter under the package name BaseRecyclerViewAdapterHelper
// 4.0 used (4.1.4, the served version, moved it to adapter4): the step dispatch/DispatchTask's default
// kind runs after a layout pass, which asks for the next page when the list does not fill the screen.
package com.chad.library.adapter.base.loadState.trailing;

import androidx.recyclerview.widget.RecyclerView;

public class TrailingLoadStateAdapter {
    public Runnable onTrailingListener;

    public static void a(RecyclerView.LayoutManager layoutManager, TrailingLoadStateAdapter adapter, RecyclerView recyclerView) {
        if (adapter.onTrailingListener != null && recyclerView.getChildCount() >= layoutManager.getItemCount()) {
            adapter.onTrailingListener.run();
        }
    }
}
