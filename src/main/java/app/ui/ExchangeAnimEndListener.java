package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.pelrira.wallet.databinding.FragmentExchangeBinding;
import com.pelrira.wallet.page.transaction.ExchangeFragment;

public final class ExchangeAnimEndListener extends android.animation.AnimatorListenerAdapter {
    public final ExchangeFragment fragment;

    public ExchangeAnimEndListener(ExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Completes the swap. It clears the translations, swaps the two layouts and their weights
        // in the container, sets the arrow angle, and only then flips cnyMode.
        ExchangeFragment frag = this.fragment;

        float zero10 = 0.0f;
        // Cleared before reordering, so the re-added views do not keep the animation offset on top
        // of their new position.
        frag.binding.llTop.setTranslationY(0.0f);
        frag.binding.llBottom.setTranslationY(0.0f);
        FragmentExchangeBinding binding4 = frag.binding;
        View amountLayout = binding4.llTop;
        // Both views are removed first, so each addView works on the container without them and
        // the saved indexes rebuild the slots.
        binding4.llMain.removeView(amountLayout);

        FragmentExchangeBinding binding5 = frag.binding;
        View usdtLayout = binding5.llBottom;
        binding5.llMain.removeView(usdtLayout);

        boolean cny = frag.cnyMode;
        // In cny mode each layout returns to its own saved slot; otherwise they take each other's.
        // Alternating this way, each swap reverses the last.
        if (cny) {
            FragmentExchangeBinding binding6 = frag.binding;
            View amountLayout2 = binding6.llTop;
            int precision = frag.inputPrecision;
            binding6.llMain.addView(amountLayout2, precision);

            FragmentExchangeBinding binding7 = frag.binding;
            View usdtLayout2 = binding7.llBottom;
            int digits = frag.minAmountDigits;
            binding7.llMain.addView(usdtLayout2, digits);
        } else {
            FragmentExchangeBinding binding6 = frag.binding;
            View usdtLayout2 = binding6.llBottom;
            int precision = frag.inputPrecision;
            binding6.llMain.addView(usdtLayout2, precision);

            FragmentExchangeBinding binding7 = frag.binding;
            View amountLayout2 = binding7.llTop;
            int digits = frag.minAmountDigits;
            binding7.llMain.addView(amountLayout2, digits);
        }

        FragmentExchangeBinding binding8 = frag.binding;
        View amountLayout3 = binding8.llTop;
        ViewGroup.LayoutParams amountParams = amountLayout3.getLayoutParams();
        android.widget.LinearLayout.LayoutParams amountLayoutParams = (android.widget.LinearLayout.LayoutParams) amountParams;

        FragmentExchangeBinding binding9 = frag.binding;
        View usdtLayout3 = binding9.llBottom;
        ViewGroup.LayoutParams usdtParams = usdtLayout3.getLayoutParams();
        android.widget.LinearLayout.LayoutParams usdtLayoutParams = (android.widget.LinearLayout.LayoutParams) usdtParams;

        // Weights are exchanged so each slot keeps its size after the views trade places.
        float origAmountWeight = amountLayoutParams.weight;
        float origUsdtWeight = usdtLayoutParams.weight;
        amountLayoutParams.weight = origUsdtWeight;
        usdtLayoutParams.weight = origAmountWeight;

        FragmentExchangeBinding binding10 = frag.binding;
        binding10.llTop.setLayoutParams(amountLayoutParams);

        FragmentExchangeBinding binding11 = frag.binding;
        binding11.llBottom.setLayoutParams(usdtLayoutParams);

        boolean endCny = frag.cnyMode;
        // Same end angle as the update handler uses: 0 in cny mode, 180 otherwise. Stored as
        // cachedRate, it is the start angle of the next animation.
        if (!endCny) {
            zero10 = 180.0f;
        }
        frag.cachedRate = zero10;

        FragmentExchangeBinding binding12 = frag.binding;
        View arrowLayout = binding12.rlSwitch;
        arrowLayout.setRotation(zero10);

        boolean cnyMode = frag.cnyMode;
        // Flipped only here, because every step above reads the old value.
        frag.cnyMode = !cnyMode;

        frag.refreshUi();
    }
}
