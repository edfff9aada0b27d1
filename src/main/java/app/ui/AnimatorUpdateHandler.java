/*
 * Shared ValueAnimator update handler whose mode chooses the target type. Mode 0 drives the
 * ExchangeFragment swap animation: it slides the two input rows past each other and rotates the
 * switch arrow, reading inputScale and cachedRate set by ExchangeLayoutListener and
 * ExchangeAnimEndListener. Modes 1 and 2 pass the animator to static methods on WSwitch and
 * VoiceWaveView, and any other mode to OfficialAccountListActivity; target must match that type,
 * or the cast throws ClassCastException.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.pelrira.wallet.page.transaction.ExchangeFragment;
import com.tencent.qcloud.tuikit.timcommon.component.WSwitch;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.waveview.VoiceWaveView;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.OfficialAccountListActivity;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
                ExchangeFragment ex = (ExchangeFragment) target;
                // The animated value must be a Float; it serves as the progress multiplier for
                // both translation and rotation.
                float fraction = ((Float) animator.getAnimatedValue()).floatValue();
                // inputScale is the gap between the rows, so at full progress each row sits where
                // the other started. Example with inputScale 200 and value 0.5 in cny mode: top
                // moves to -100, bottom to +100; outside cny mode the signs flip.
                if (ex.cnyMode) {
                    float scaledOffset = ex.inputScale * fraction;
                    ex.binding.llTop.setTranslationY(-scaledOffset);
                    float positiveOffset = ex.inputScale * fraction;
                    ex.binding.llBottom.setTranslationY(positiveOffset);
                } else {
                    float offset2 = ex.inputScale * fraction;
                    ex.binding.llTop.setTranslationY(offset2);
                    float negOffset = -ex.inputScale * fraction;
                    ex.binding.llBottom.setTranslationY(negOffset);
                }
                float targetRot = ex.cnyMode ? 0f : 180f;
                View arrowLayout = ex.binding.rlSwitch;
                float cachedRate = ex.cachedRate;
                // Linear step from cachedRate toward 0 or 180. Example: cachedRate 180, cny mode,
                // value 0.25 gives (0 - 180) * 0.25 + 180 = 135 degrees.
                float rot = ((targetRot - cachedRate) * fraction) + cachedRate;
                arrowLayout.setRotation(rot);
                break;
            case 1:
                WSwitch ws = (WSwitch) target;
                WSwitch.b(ws, animator);
                break;
            case 2:
                VoiceWaveView vw = (VoiceWaveView) target;
                VoiceWaveView.a(vw, animator);
                break;
            default:
                OfficialAccountListActivity ola = (OfficialAccountListActivity) target;
                OfficialAccountListActivity.l(ola, animator);
                break;
        }
    }
}
