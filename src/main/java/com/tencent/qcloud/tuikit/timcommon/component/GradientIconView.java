/*
 * Draws an icon over an optional rounded gradient background and can centre the icon at a fixed
 * size by adding padding. Styling comes from XML attributes, or from defaults, in init. Each
 * setter then stores its value and reapplies only the part it affects: updateBackground for
 * colours, angle and radius, updateTint for the tint, and updateIconSize for the icon box. Icon
 * sizing depends on the view's real size, so onSizeChanged and onLayout also recompute it once the
 * view has dimensions.
 */
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tuikit.timcommon.R;

public class GradientIconView extends AppCompatImageView {
    /**
     * Gradient direction in degrees; only multiples of 45 from 0 to 315 map to their own
     * orientation in getOrientationFromAngle.
     */
    private int angle;

    // 样式属性
    private int cornerRadius;

    private int endColor;
    /**
     * Icon box in pixels; -1, or any value not above zero, means no fixed size on that axis, so
     * the icon fills the view along it.
     */
    private int iconHeight = -1;
    // 图标属性
    private int iconTint;
    private int iconWidth = -1;

    // 渐变属性
    private int startColor;

    public GradientIconView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public GradientIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GradientIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Angles run counterclockwise from pointing right, so 90 runs the gradient from bottom to top.
     * Any other value, such as 30 or 360, falls back to LEFT_RIGHT, the same as 0.
     */
    private GradientDrawable.Orientation getOrientationFromAngle(int angle) {
        switch (angle) {
            case 0:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // 16dp in pixels; for example, a density of 2.0 gives 32.
        int defaultCornerRadius = (int) (16 * context.getResources().getDisplayMetrics().density);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientIconView);

            startColor = a.getColor(R.styleable.GradientIconView_giv_gradient_start_color, Color.TRANSPARENT);
            endColor = a.getColor(R.styleable.GradientIconView_giv_gradient_end_color, Color.TRANSPARENT);
            cornerRadius = a.getDimensionPixelSize(R.styleable.GradientIconView_giv_corner_radius, defaultCornerRadius);
            iconTint = a.getColor(R.styleable.GradientIconView_giv_icon_tint, Color.WHITE);
            // The default of 315 gives a top-left to bottom-right gradient.
            angle = a.getInteger(R.styleable.GradientIconView_giv_gradient_angle, 315);

            iconWidth = a.getDimensionPixelSize(R.styleable.GradientIconView_giv_icon_width, -1);
            iconHeight = a.getDimensionPixelSize(R.styleable.GradientIconView_giv_icon_height, -1);

            // -1 means no icon attribute was given, and the current drawable is left unchanged.
            int iconResId = a.getResourceId(R.styleable.GradientIconView_giv_icon_src, -1);
            if (iconResId != -1) {
                setImageResource(iconResId);
            }

            a.recycle();
        } else {
            cornerRadius = defaultCornerRadius;
            angle = 315;
            iconTint = Color.WHITE;
        }

        // FIT_CENTER scales the drawable, keeping its aspect ratio, to fit the padded box that
        // updateIconSize computes.
        if (iconWidth > 0 || iconHeight > 0) {
            setScaleType(ScaleType.FIT_CENTER);
        }

        updateBackground();
        updateTint();
    }

    private void updateBackground() {
        // If both colours are transparent there is no gradient, so the existing background is kept
        // rather than replaced.
        if (startColor == Color.TRANSPARENT && endColor == Color.TRANSPARENT) {
            return;
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[] {startColor, endColor});
        gradientDrawable.setOrientation(getOrientationFromAngle(angle));
        gradientDrawable.setCornerRadius(cornerRadius);
        setBackground(gradientDrawable);
    }

    private void updateIconSize() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Before the first layout the size is 0 and nothing happens here; onSizeChanged and
        // onLayout call this again once a size exists.
        if (viewWidth > 0 && viewHeight > 0) {
            int horizontalPadding = 0;
            int verticalPadding = 0;
            // The padding centres the icon: a 48px-wide view with a 24px icon gets 12px on each
            // side. An icon as wide as the view, or wider, gets no padding.
            if (iconWidth > 0 && iconWidth < viewWidth) {
                horizontalPadding = (viewWidth - iconWidth) / 2;
            }

            if (iconHeight > 0 && iconHeight < viewHeight) {
                verticalPadding = (viewHeight - iconHeight) / 2;
            }

            // setPadding requests a new layout, which runs onLayout and therefore this method
            // again; applying the padding only when a value differs stops that loop. Any padding
            // set elsewhere is overwritten here.
            if (getPaddingLeft() != horizontalPadding
                    || getPaddingTop() != verticalPadding
                    || getPaddingRight() != horizontalPadding
                    || getPaddingBottom() != verticalPadding) {
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            }
        }
    }

    private void updateTint() {
        // The int overload of setColorFilter tints with SRC_ATOP, which recolours the icon's
        // opaque pixels; a transparent tint removes the tinting instead.
        if (iconTint != Color.TRANSPARENT) {
            setColorFilter(iconTint);
        } else {
            clearColorFilter();
        }
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getGradientAngle() {
        return angle;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconTint() {
        return iconTint;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getStartColor() {
        return startColor;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateIconSize();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateIconSize();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateBackground();
    }

    public void setGradientAngle(int angle) {
        this.angle = angle;
        updateBackground();
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        updateBackground();
    }

    public void setIcon(int iconResId) {
        setImageResource(iconResId);
    }

    public void setIcon(Drawable drawable) {
        setImageDrawable(drawable);
    }

    /**
     * The height is in pixels, and the padding only takes effect once the view has been laid out.
     */
    public void setIconHeight(int height) {
        this.iconHeight = height;
        if (height > 0) {
            setScaleType(ScaleType.FIT_CENTER);
        }
        updateIconSize();
    }

    public void setIconSize(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;
        if (width > 0 || height > 0) {
            setScaleType(ScaleType.FIT_CENTER);
        }
        updateIconSize();
    }

    public void setIconTint(int tintColor) {
        this.iconTint = tintColor;
        updateTint();
    }

    public void setIconWidth(int width) {
        this.iconWidth = width;
        if (width > 0) {
            setScaleType(ScaleType.FIT_CENTER);
        }
        updateIconSize();
    }
}
