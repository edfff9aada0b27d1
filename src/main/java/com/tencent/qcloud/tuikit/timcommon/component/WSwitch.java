/*
 * Draws a custom on/off switch on a canvas: a rounded track whose color blends between two fixed
 * colors, with a white circular thumb that slides across it. A single float, progress, running
 * from 0 to 1, drives both the color blend and the thumb position, and onDraw reads it on every
 * draw. A click on an enabled switch calls toggle, which goes through setChecked. setChecked
 * updates the flag, moves progress either with a 200ms animation or at once, then notifies the
 * listener. The listener fires only when the state actually changes, including changes made from
 * code.
 */
package com.tencent.qcloud.tuikit.timcommon.component;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

public class WSwitch extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(WSwitch view, boolean isChecked);
    }

    private Paint                   paint;
    private RectF                   trackRect;
    private boolean                 isChecked        = false;
    private OnCheckedChangeListener onCheckedChangeListener;
    private ValueAnimator           animator;

    private float progress = 0f; // 0.0 - thumb at left, 1.0 - thumb at right

    private final int            colorOff       = Color.parseColor("#e7eaf3");
    private final int            colorOn        = Color.parseColor("#5b8cff");
    private final int            thumbColor     = Color.WHITE;
    private final ArgbEvaluator  argbEvaluator  = new ArgbEvaluator();

    public WSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WSwitch(Context context) {
        super(context);
        init();
    }

    public WSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density 2.75
     * gives 8.25 + 0.5 = 8.75, which becomes 8px.
     */
    private int dp2px(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackRect = new RectF();

        // A disabled switch ignores clicks here, but setChecked called from code still changes it.
        setOnClickListener(v -> {
            if (isEnabled()) {
                toggle();
            }
        });
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the default at the limit, and UNSPECIFIED
     * keeps the default. For example, a 26dp default at density 3 is 78px; with AT_MOST 60px the
     * result is 60.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, size);
        }
        return result;
    }

    private void startAnimation(boolean toChecked) {
        // Cancelling the running animator keeps two animators from writing progress at once. The
        // new one starts from the current progress, so a quick second tap reverses from mid-track
        // instead of jumping.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(progress, toChecked ? 1f : 0f);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> b(this, animation));
        animator.start();
    }

    /** Each animation frame moves the thumb to the animated progress. */
    public static void b(WSwitch view, ValueAnimator animation) {
        view.progress = (float) animation.getAnimatedValue();
        view.invalidate();
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float radius = height / 2f;

        // progress 0 gives the off color, 1 gives the on color, and values in between give an
        // interpolated ARGB mix.
        int currentBgColor = (int) argbEvaluator.evaluate(progress, colorOff, colorOn);
        paint.setColor(currentBgColor);

        trackRect.set(0, 0, width, height);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        // The thumb diameter is the height minus 3dp on each side, and its left edge moves
        // linearly between the two paddings. For example, at density 3 with width 132px and height
        // 78px: padding is 9px, the thumb is 60px, and its left edge travels from 9 to 63px.
        float padding = dp2px(3);
        float thumbSize = height - padding * 2;
        float thumbStartX = padding;
        float thumbEndX = width - thumbSize - padding;
        float currentThumbLeft = thumbStartX + progress * (thumbEndX - thumbStartX);

        // The shadow is set only while drawing the thumb and is cleared afterwards. Otherwise the
        // shared paint would also shadow the track on the next draw.
        paint.setShadowLayer(dp2px(2), 0, dp2px(1), Color.parseColor("#40000000"));
        paint.setColor(thumbColor);
        canvas.drawCircle(currentThumbLeft + thumbSize / 2, radius, thumbSize / 2, paint);

        paint.clearShadowLayer();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = dp2px(44);
        int desiredHeight = dp2px(26);

        int width = measureDimension(desiredWidth, widthMeasureSpec);
        int height = measureDimension(desiredHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The disabled state is shown by halving the opacity.
        setAlpha(enabled ? 1.0f : 0.5f);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public static void a(WSwitch view, View clicked) {
        if (view.isEnabled()) {
            view.toggle();
        }
    }

    public void toggle() {
        setChecked(!isChecked);
    }

    /**
     * Checks for a real change first, so repeated calls with the same value neither animate nor
     * notify. Animation needs a window token; before the view is attached, progress jumps straight
     * to its end value, and any running animation is cancelled so it cannot overwrite it. The
     * listener is called right after the flag is set, while an animation may still be running.
     */
    public void setChecked(boolean checked, boolean animate) {
        if (this.isChecked != checked) {
            this.isChecked = checked;

            if (animate && getWindowToken() != null) {
                startAnimation(checked);
            } else {
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                progress = checked ? 1f : 0f;
                invalidate();
            }

            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, isChecked);
            }
        }
    }
}
