package app.adapter.loadstate;

import android.view.View;

import com.chad.library.adapter.base.loadState.trailing.DefaultTrailingLoadStateAdapter;

/**
 * Click listener for the trailing load-state view. Kind 0 calls `d` and every other kind calls
 * `e`, each receiving the adapter and the clicked view.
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
                DefaultTrailingLoadStateAdapter.d(this.adapter, v);
                return;
            default:
                DefaultTrailingLoadStateAdapter.e(this.adapter, v);
                return;
        }
    }
}
