// Stand-in for the UI kit's minimalist voice-input wave view: a view redrawn on each frame of its
// animator.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.waveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class VoiceWaveView extends View {
    /** The animated value of the current frame. */
    public float progress;

    public VoiceWaveView(Context context) {
        super(context);
    }

    /** Takes one animation frame and redraws. */
    public static void a(VoiceWaveView view, ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        if (value instanceof Float) {
            view.progress = (Float) value;
        }
        view.invalidate();
    }
}
