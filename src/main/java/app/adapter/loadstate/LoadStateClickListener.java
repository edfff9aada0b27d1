package app.adapter.loadstate;

import android.view.View;

import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;

/**
 * Click listener for the trailing load-state view. Kind 0 (the fail view) retries and every
 * other kind (the load-complete view) loads more.
 */
public final class LoadStateClickListener implements View.OnClickListener {
    public final int kind;
    public final DefaultTrailingLoadStateAdapter adapter;

    public LoadStateClickListener(DefaultTrailingLoadStateAdapter defaultTrailingLoadStateAdapter, int i) {
        this.kind = i;
        this.adapter = defaultTrailingLoadStateAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.adapter.invokeFailRetry();
                return;
            default:
                this.adapter.invokeLoadMore();
                return;
        }
    }
}
