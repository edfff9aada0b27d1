/*
 * Records, after the first layout pass, how far apart the two exchange rows are and where they sit
 * in the parent. It then unregisters itself, so later layouts cannot change these values.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.pelrira.wallet.page.transaction.ExchangeFragment;

public final class ExchangeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ExchangeFragment fragment;

    public ExchangeLayoutListener(ExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        ExchangeFragment frag = this.fragment;
        int topOffset = frag.binding.llTop.getTop();
        int bottomOffset = frag.binding.llBottom.getTop();
        // Example: top row at y 40 and bottom at y 260 gives inputScale 220, the distance each row
        // travels during the swap.
        frag.inputScale = bottomOffset - topOffset;
        frag.inputPrecision = frag.binding.llMain.indexOfChild(frag.binding.llTop);
        frag.minAmountDigits = frag.binding.llMain.indexOfChild(frag.binding.llBottom);
        ViewTreeObserver observer = frag.binding.llMain.getViewTreeObserver();
        // Removing the listener keeps the indices from the original order, which
        // ExchangeAnimEndListener reuses on every swap.
        observer.removeOnGlobalLayoutListener(this);
    }
}
