/*
 * Inflates view_setting_item into itself and configures it once from the SettingView attributes:
 * texts, colours, size, icons, underline and the right-side mode. mode is read last and decides
 * which of the three right-hand widgets stays visible. Check box and switch changes go to
 * SettingItemCheckListener, and row taps go to ClickDispatcher2; both are handed this view.
 */
package com.pelrira.wallet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pelrira.wallet.R;

import app.click.ClickDispatcher2;
import app.payment.dialog.OnToggleListener;
import app.payment.dialog.SettingItemCheckListener;

/**
 * A settings row: left icon and text, and on the right, by setting_rightStyle (mode), 0 an arrow
 * icon, 1 nothing, 2 a check box, 3 a switch. A tap on the row calls the toggle listener (modes
 * 0/1) or flips the check box / switch, whose change calls it too.
 */
public class SettingItem extends LinearLayout {
    /**
     * The right-style value: 0 arrow, 1 none, 2 check box, 3 switch. Any other value also hides
     * all three widgets.
     */
    public int mode;
    /**
     * Null until setOnSettingItemClick is called.
     */
    public OnToggleListener onToggleListener;
    public ImageView rightIconView;
    public CheckBox checkBox;
    public Switch switchView;
    public TextView rightText;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true);
        ImageView leftIcon = findViewById(R.id.iv_lefticon);
        TextView leftText = findViewById(R.id.tv_lefttext);
        rightText = findViewById(R.id.tv_righttext);
        rightIconView = findViewById(R.id.iv_righticon);
        checkBox = findViewById(R.id.rightcheck);
        switchView = findViewById(R.id.rightswitch);
        View underline = findViewById(R.id.underline);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingView);
        leftText.setText(a.getString(R.styleable.SettingView_setting_leftText));
        int leftIconRes = a.getResourceId(R.styleable.SettingView_setting_leftIcon, 0);
        // Resource id 0 means the attribute was absent, so the left icon is removed from the
        // layout rather than left blank.
        if (leftIconRes != 0) {
            leftIcon.setImageResource(leftIconRes);
        } else {
            leftIcon.setVisibility(GONE);
        }
        int rightIconRes = a.getResourceId(R.styleable.SettingView_setting_rightIcon, 0);
        // With no right icon attribute, the layout's own image stays. Visibility is decided later
        // by mode.
        if (rightIconRes != 0) {
            rightIconView.setImageResource(rightIconRes);
        }
        rightText.setText(a.getString(R.styleable.SettingView_setting_rightText));
        // The right text and the underline both default to shown; only an explicit false hides
        // them.
        rightText.setVisibility(a.getBoolean(R.styleable.SettingView_setting_isShowRightText, true) ? VISIBLE : GONE);
        underline.setVisibility(a.getBoolean(R.styleable.SettingView_setting_isShowUnderLine, true) ? VISIBLE : GONE);
        // Colours and size are applied only when the attribute is present; otherwise the layout's
        // own values stay.
        if (a.hasValue(R.styleable.SettingView_setting_textColor)) {
            leftText.setTextColor(a.getColor(R.styleable.SettingView_setting_textColor, 0));
        }
        if (a.hasValue(R.styleable.SettingView_setting_textSize)) {
            // getDimension already returns pixels, so the size is set in PX. For example, 16sp at
            // a scale of 2 arrives as 32 and is drawn as 32 px, not scaled a second time.
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.SettingView_setting_textSize, 0));
        }
        if (a.hasValue(R.styleable.SettingView_setting_rightTextColor)) {
            rightText.setTextColor(a.getColor(R.styleable.SettingView_setting_rightTextColor, 0));
        }
        // The default of 0 gives the arrow icon.
        mode = a.getInt(R.styleable.SettingView_setting_rightStyle, 0);
        a.recycle();

        // Example: mode 2 leaves only the check box visible; mode 1 hides the icon, the check box
        // and the switch alike.
        rightIconView.setVisibility(mode == 0 ? VISIBLE : GONE);
        checkBox.setVisibility(mode == 2 ? VISIBLE : GONE);
        switchView.setVisibility(mode == 3 ? VISIBLE : GONE);
        // Both toggles get listeners of the same class with code 0, whatever the mode; only the
        // visible one can be changed by touch.
        checkBox.setOnCheckedChangeListener(new SettingItemCheckListener(this, 0));
        switchView.setOnCheckedChangeListener(new SettingItemCheckListener(this, 0));
        // The whole row is clickable through ClickDispatcher2 with code 6.
        setOnClickListener(new ClickDispatcher2(this, 6));
    }

    public void setOnSettingItemClick(OnToggleListener listener) {
        // Replaces any earlier listener; passing null clears it.
        this.onToggleListener = listener;
    }

    public void setRightText(String text) {
        // Forces the right text visible, even when setting_isShowRightText was false.
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }
}
