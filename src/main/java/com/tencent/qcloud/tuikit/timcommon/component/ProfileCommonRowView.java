/*
 * Builds a settings-style row by inflating a fixed layout into this RelativeLayout, then exposes
 * setters that show, hide and restyle its icon, title, description, right-hand value, switch,
 * arrow and divider. The constructors chain into init. init caches the child views and, when XML
 * attributes are given, passes each attribute through the same public setters that callers use
 * later, so XML and code give the same result. Every setter reads the cached child references, so
 * init must run before any of them. A null or empty description or right value hides that view
 * instead of showing it blank.
 */
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.R;

public class ProfileCommonRowView extends RelativeLayout {

    private GradientIconView iconView;
    private TextView        titleView;
    private TextView        descriptionView;
    private TextView        rightValueView;
    private WSwitch         switchView;
    private ImageView       arrowView;
    private View            bottomLine;
    /**
     * Holds the title and description. setIconVisible rewrites its layout rules so the text starts
     * either after the icon or at the row's start.
     */
    private View            textContainer;

    public ProfileCommonRowView(Context context) {
        this(context, null);
    }

    public ProfileCommonRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileCommonRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children directly, so the
        // findViewById calls below resolve them. The setters assume these references are non-null;
        // only setBottomLineFullWidth checks its view first.
        LayoutInflater.from(context).inflate(R.layout.profile_common_row_view, this);
        iconView = findViewById(R.id.pcrv_icon);
        textContainer = findViewById(R.id.pcrv_text_container);
        titleView = findViewById(R.id.pcrv_title);
        descriptionView = findViewById(R.id.pcrv_description);
        rightValueView = findViewById(R.id.pcrv_right_value);
        switchView = findViewById(R.id.pcrv_switch);
        arrowView = findViewById(R.id.pcrv_arrow);
        bottomLine = findViewById(R.id.pcrv_bottom_line);

        // The one- and two-argument constructors can pass null attributes. In that case none of
        // the defaults below are applied, and the views keep whatever the layout declares.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProfileCommonRowView);

            // A resource id of 0 means the attribute is absent, so the layout's own image is kept.
            int iconRes = ta.getResourceId(R.styleable.ProfileCommonRowView_pcrv_icon_src, 0);
            if (iconRes != 0) {
                iconView.setImageResource(iconRes);
            }
            // Missing gradient colors come back as 0 and are still passed on, unlike the guarded
            // corner radius and size below.
            int gradientStart = ta.getColor(R.styleable.ProfileCommonRowView_pcrv_icon_gradient_start, 0);
            int gradientEnd = ta.getColor(R.styleable.ProfileCommonRowView_pcrv_icon_gradient_end, 0);
            iconView.setGradientColors(gradientStart, gradientEnd);

            int cornerRadius = ta.getDimensionPixelSize(R.styleable.ProfileCommonRowView_pcrv_icon_corner_radius, 0);
            if (cornerRadius > 0) {
                iconView.setCornerRadius(cornerRadius);
            }

            // -1 marks a dimension that is not set. Each axis is applied on its own, so a width
            // alone leaves the height unchanged.
            int iconWidth = ta.getDimensionPixelSize(R.styleable.ProfileCommonRowView_pcrv_icon_icon_width, -1);
            int iconHeight = ta.getDimensionPixelSize(R.styleable.ProfileCommonRowView_pcrv_icon_icon_height, -1);
            if (iconWidth != -1) {
                iconView.setIconWidth(iconWidth);
            }
            if (iconHeight != -1) {
                iconView.setIconHeight(iconHeight);
            }

            // Defaults to opaque white, so whenever attributes are present the icon always
            // receives a tint.
            int iconTint = ta.getColor(R.styleable.ProfileCommonRowView_pcrv_icon_tint, 0xFFFFFFFF);
            iconView.setIconTint(iconTint);

            boolean showIcon = ta.getBoolean(R.styleable.ProfileCommonRowView_pcrv_show_icon, true);
            setIconVisible(showIcon);

            setTitle(ta.getString(R.styleable.ProfileCommonRowView_pcrv_title));
            setDescription(ta.getString(R.styleable.ProfileCommonRowView_pcrv_description));
            setRightValue(ta.getString(R.styleable.ProfileCommonRowView_pcrv_right_value));
            setSwitchVisible(ta.getBoolean(R.styleable.ProfileCommonRowView_pcrv_show_switch, false));
            // The view is not attached to a window yet, so WSwitch.setChecked moves the thumb
            // straight to its end position without animating. No listener has been registered at
            // this point.
            setSwitchChecked(ta.getBoolean(R.styleable.ProfileCommonRowView_pcrv_switch_checked, false));
            setArrowVisible(ta.getBoolean(R.styleable.ProfileCommonRowView_pcrv_show_arrow, true));
            setBottomLineVisible(ta.getBoolean(R.styleable.ProfileCommonRowView_pcrv_show_bottom_line, false));
            setBottomLineFullWidth(ta.getBoolean(R.styleable.ProfileCommonRowView_pcrv_bottom_line_full_width, true));

            int rightValueBgColor = ta.getColor(R.styleable.ProfileCommonRowView_pcrv_right_value_bg_color, 0);
            int rightValueTextColor = ta.getColor(R.styleable.ProfileCommonRowView_pcrv_right_value_text_color, 0);
            int rightValueCornerRadius =
                    ta.getDimensionPixelSize(R.styleable.ProfileCommonRowView_pcrv_right_value_corner_radius, 0);
            // Styling is applied only if at least one right-value attribute is set, so an unstyled
            // row keeps the layout's plain text. Inside setRightValueStyle, a zero color still
            // means that property is left alone.
            if (rightValueBgColor != 0 || rightValueTextColor != 0 || rightValueCornerRadius != 0) {
                setRightValueStyle(rightValueTextColor, rightValueBgColor, rightValueCornerRadius);
            }

            ta.recycle();
        }
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public GradientIconView getIconView() {
        return iconView;
    }

    public TextView getRightValueView() {
        return rightValueView;
    }

    public WSwitch getSwitchView() {
        return switchView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Undoes setRightValueStyle and setRightValueCurrentDeviceStyle. It removes the chip
     * background and padding, restores the auth_txt_3 text color and clears bold, so a reused row
     * can go from a badge back to plain text.
     */
    public void resetRightValueStyle() {
        rightValueView.setBackground(null);
        rightValueView.setTextColor(getResources().getColor(R.color.auth_txt_3));
        rightValueView.setPadding(0, 0, 0, 0);
        rightValueView.setTypeface(null, Typeface.NORMAL);
    }

    public void setArrowVisible(boolean visible) {
        arrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBottomLineFullWidth(boolean fullWidth) {
        if (bottomLine == null) {
            return;
        }
        LayoutParams params = (LayoutParams) bottomLine.getLayoutParams();
        if (fullWidth) {
            params.leftMargin = 0;
            params.rightMargin = 0;
        } else {
            // 16dp in pixels insets the divider on both sides. At density 2.0 that is 32px; the
            // int cast drops fractional pixels.
            params.leftMargin = (int) (16 * getResources().getDisplayMetrics().density);
            params.rightMargin = (int) (16 * getResources().getDisplayMetrics().density);
        }
        // Assigning the params back makes the view lay out again; changing the margins alone would
        // not be picked up.
        bottomLine.setLayoutParams(params);
    }

    public void setBottomLineVisible(boolean visible) {
        bottomLine.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDescription(String description) {
        // A null or empty string hides the description, so no empty gap follows the title. Any
        // non-empty text makes it visible again.
        if (description == null || description.isEmpty()) {
            descriptionView.setVisibility(GONE);
        } else {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(description);
        }
    }

    public void setGradientColors(int startColor, int endColor) {
        iconView.setGradientColors(startColor, endColor);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setIconCornerRadius(int cornerRadius) {
        iconView.setCornerRadius(cornerRadius);
    }

    public void setIconSize(int width, int height) {
        iconView.setIconSize(width, height);
    }

    public void setIconTint(int tintColor) {
        iconView.setIconTint(tintColor);
    }

    /**
     * Hiding the icon also removes the END_OF rule and the 12dp start margin from the text
     * container. The text then starts at the row's start instead of leaving a gap where the icon
     * was.
     */
    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : GONE);
        LayoutParams params = (LayoutParams) textContainer.getLayoutParams();
        if (visible) {
            params.addRule(END_OF, R.id.pcrv_icon);
            params.setMarginStart((int) (12 * getResources().getDisplayMetrics().density));
        } else {
            params.removeRule(END_OF);
            params.setMarginStart(0);
        }
        textContainer.setLayoutParams(params);
    }

    public void setOnSwitchCheckedChangeListener(WSwitch.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    /**
     * Follows the same rule as setDescription: a null or empty value hides the view, and text
     * shows it again.
     */
    public void setRightValue(String value) {
        if (value == null || value.isEmpty()) {
            rightValueView.setVisibility(GONE);
        } else {
            rightValueView.setVisibility(VISIBLE);
            rightValueView.setText(value);
        }
    }

    /**
     * Shows the value as a badge: auth_good text on an auth_good_bg fill, bold. The 999dp corner
     * radius far exceeds half the badge height, so the ends are fully rounded.
     * resetRightValueStyle reverses all of this.
     */
    public void setRightValueCurrentDeviceStyle() {
        setRightValueStyle(getResources().getColor(R.color.auth_good), getResources().getColor(R.color.auth_good_bg),
                (int) (999 * getResources().getDisplayMetrics().density));
        rightValueView.setTypeface(null, Typeface.BOLD);
    }

    /**
     * A zero text or background color means leave that property unchanged, so color value 0 cannot
     * be set through this method. The corner radius and the 9dp by 4dp padding are applied only
     * together with a background color, since they only inset the text inside the chip.
     */
    public void setRightValueStyle(int textColor, int backgroundColor, int cornerRadius) {
        if (textColor != 0) {
            rightValueView.setTextColor(textColor);
        }
        if (backgroundColor != 0) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(backgroundColor);
            background.setCornerRadius(cornerRadius);
            rightValueView.setBackground(background);

            int horizontalPadding = (int) (9 * getResources().getDisplayMetrics().density);
            int verticalPadding = (int) (4 * getResources().getDisplayMetrics().density);
            rightValueView.setPadding(
                    horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    /**
     * Does nothing while the row has no layout params, for example before it is added to a parent.
     * heightPx is in raw pixels, not dp.
     */
    public void setRowHeight(int heightPx) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = heightPx;
            setLayoutParams(params);
        }
    }

    public void setSwitchChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setSwitchVisible(boolean visible) {
        switchView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Unlike the description and right value, the title stays visible even when the text is null
     * or empty.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
