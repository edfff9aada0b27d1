package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.pelrira.wallet.databinding.FragmentExchangeBinding;
import com.pelrira.wallet.page.transaction.ExchangeFragment;

public final class ExchangeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ExchangeFragment fragment;

    public ExchangeLayoutListener(ExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs after layout and stores the gap between the two layouts' tops and each one's child
        // index. ExchangeAnimEndListener uses the indexes to re-insert them.
        ExchangeFragment frag = this.fragment;
        int topOffset = frag.binding.llTop.getTop();
        int bottomOffset = frag.binding.llBottom.getTop();
        // For example, tops at 40 and 240 give inputScale 200, the distance each layout slides in
        // the swap animation.
        int diff = bottomOffset - topOffset;
        frag.inputScale = diff;
        FragmentExchangeBinding binding = frag.binding;
        ViewGroup container = binding.llMain;
        FragmentExchangeBinding binding2 = frag.binding;
        View amountInput = binding2.llTop;
        int amountIndex = container.indexOfChild(amountInput);
        frag.inputPrecision = amountIndex;
        FragmentExchangeBinding binding3 = frag.binding;
        ViewGroup container2 = binding3.llMain;
        FragmentExchangeBinding binding4 = frag.binding;
        View usdtInput = binding4.llBottom;
        int usdtIndex = container2.indexOfChild(usdtInput);
        frag.minAmountDigits = usdtIndex;
        FragmentExchangeBinding binding5 = frag.binding;
        ViewTreeObserver observer = binding5.llMain.getViewTreeObserver();
        // Unregistered so the values come only from the first layout pass.
        observer.removeOnGlobalLayoutListener(this);
    }
}
