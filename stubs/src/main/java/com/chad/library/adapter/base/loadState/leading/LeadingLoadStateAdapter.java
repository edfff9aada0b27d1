// Stand-in for the leading load-state adapter under the package name BaseRecyclerViewAdapterHelper
// 4.0 used (4.1.4, the served version, moved it to adapter4): the step androidx/room/ActionRunnable kind 16 runs,
// which asks the adapter's listener to load the earlier page.
package com.chad.library.adapter.base.loadState.leading;

public class LeadingLoadStateAdapter {
    public Runnable onLeadingListener;

    public static void a(LeadingLoadStateAdapter adapter) {
        if (adapter.onLeadingListener != null) {
            adapter.onLeadingListener.run();
        }
    }
}
