/*
 * Runs one of two static calls on a trailing load-state adapter, picked by kind: kind 0 calls
 * TrailingLoadStateAdapter.b and every other kind calls TrailingLoadStateAdapter.c, each with the
 * stored adapter.
 */
package app.adapter.loadstate;

import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter;

public final class LoadStateRunnable implements Runnable {
    public final int kind;
    public final TrailingLoadStateAdapter adapter;

    public LoadStateRunnable(TrailingLoadStateAdapter trailingLoadStateAdapter, int i) {
        this.kind = i;
        this.adapter = trailingLoadStateAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0 falls to the default branch.
        switch (this.kind) {
            case 0:
                TrailingLoadStateAdapter.b(this.adapter);
                return;
            default:
                TrailingLoadStateAdapter.c(this.adapter);
                return;
        }
    }
}
