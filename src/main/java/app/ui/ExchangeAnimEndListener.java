/*
 * Finishes the ExchangeFragment swap once the animation ends by physically moving the two rows and
 * resetting the transient animation state. It relies on ExchangeLayoutListener having recorded the
 * rows' child indices, and on AnimatorUpdateHandler mode 0 having rotated the arrow toward the
 * angle stored here.
 */
package app.ui;

import android.animation.Animator;

import com.pelrira.wallet.page.transaction.ExchangeFragment;

public final class ExchangeAnimEndListener extends android.animation.AnimatorListenerAdapter {
    public final ExchangeFragment fragment;

    public ExchangeAnimEndListener(ExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ExchangeFragment frag = this.fragment;

        float zero10 = 0.0f;
        // Translations are cleared before reordering, since the rows now take each other's layout
        // slots and any leftover offset would displace them twice.
        frag.binding.llTop.setTranslationY(0.0f);
        frag.binding.llBottom.setTranslationY(0.0f);
        // Both rows are removed before either is re-added, so the recorded indices refer to the
        // layout with both gone. Example: children top, switch, bottom with indices 0 and 2; after
        // removal only the switch remains, then adding at 0 and then at 2 rebuilds a three-child
        // list with the rows exchanged.
        frag.binding.llMain.removeView(frag.binding.llTop);

        frag.binding.llMain.removeView(frag.binding.llBottom);

        if (frag.cnyMode) {
            frag.binding.llMain.addView(frag.binding.llTop, frag.inputPrecision);

            frag.binding.llMain.addView(frag.binding.llBottom, frag.minAmountDigits);
        } else {
            frag.binding.llMain.addView(frag.binding.llBottom, frag.inputPrecision);

            frag.binding.llMain.addView(frag.binding.llTop, frag.minAmountDigits);
        }

        android.widget.LinearLayout.LayoutParams amountLayoutParams = (android.widget.LinearLayout.LayoutParams) frag.binding.llTop.getLayoutParams();

        android.widget.LinearLayout.LayoutParams usdtLayoutParams = (android.widget.LinearLayout.LayoutParams) frag.binding.llBottom.getLayoutParams();

        // Weights are exchanged so each row keeps the size of the slot it moved into.
        float origAmountWeight = amountLayoutParams.weight;
        float origUsdtWeight = usdtLayoutParams.weight;
        amountLayoutParams.weight = origUsdtWeight;
        usdtLayoutParams.weight = origAmountWeight;

        frag.binding.llTop.setLayoutParams(amountLayoutParams);

        frag.binding.llBottom.setLayoutParams(usdtLayoutParams);

        // cnyMode still holds the old value here: leaving cny mode ends at 0 degrees, otherwise
        // 180. This matches the target AnimatorUpdateHandler interpolates toward, and cachedRate
        // becomes the starting angle for the next swap.
        if (!frag.cnyMode) {
            zero10 = 180.0f;
        }
        frag.cachedRate = zero10;

        frag.binding.rlSwitch.setRotation(zero10);

        // Flipped only after layout and rotation are settled, so refreshUi sees the new mode.
        frag.cnyMode = !frag.cnyMode;

        frag.refreshUi();
    }
}
