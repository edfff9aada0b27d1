/*
 * Builds one settings row from a fixed layout: a name, either a content text or a switch, an
 * optional navigation arrow, top and bottom divider lines, and a disabling mask. The constructor
 * inflates the layout into this view and reads the row's XML attributes. setUpView then looks up
 * the children and sets their visibility, and later setters act on those cached children. Switch
 * changes reach callers in one of two ways: directly through setCheckListener, or through
 * setNewCheckListener, which adds this row to each event.
 */
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public class LineControllerViewNew extends RelativeLayout {
    protected View bottomLine;
    private View container;
    protected TextView mContentText;
    private String mContent;
    /**
     * mIsBottom and mIsTop show the bottom and top divider lines; mIsBottom is also the default
     * for show_bottom_line.
     */
    private boolean mIsBottom;
    /**
     * Marks a navigable row, which shows the arrow and turns off text selection on the content.
     */
    private boolean mIsJump;

    /**
     * Switch rows hide the content text area and show the switch instead.
     */
    private boolean mIsSwitch;
    private boolean mIsTop;

    /**
     * Overlay that setMask shows while the row is disabled.
     */
    private View mMask;

    private String mName;
    protected TextView mNameText;
    /**
     * -1 means no colour was given in XML; the constructor applies only other values.
     */
    private int mNameColor;
    private ImageView mNavArrowView;
    protected WSwitch mSwitchView;
    private OnSwitchCheckedChangeListener onSwitchCheckedChangeListener;

    /**
     * This is the only constructor and it needs XML attributes. It inflates before reading them
     * because setUpView and the divider setters use the inflated children.
     */
    public LineControllerViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.line_controller_view_new, this);

        // Reuses the LineControllerView attribute set; recycling in finally releases the
        // TypedArray even if a lookup throws.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView, 0, 0);
        try {
            mName = attributes.getString(R.styleable.LineControllerView_name);
            mContent = attributes.getString(R.styleable.LineControllerView_subject);
            mIsBottom = attributes.getBoolean(R.styleable.LineControllerView_isBottom, false);
            mIsTop = attributes.getBoolean(R.styleable.LineControllerView_isTop, false);
            mIsJump = attributes.getBoolean(R.styleable.LineControllerView_canNav, false);
            mIsSwitch = attributes.getBoolean(R.styleable.LineControllerView_isSwitch, false);
            mNameColor = attributes.getColor(R.styleable.LineControllerView_nameColor, -1);
            setUpView();
            if (mNameColor != -1) {
                setNameColor(mNameColor);
            }
            // Without show_bottom_line, the isBottom value decides; the divider is full width
            // unless bottom_line_full_width is false.
            setBottomLineVisible(attributes.getBoolean(R.styleable.LineControllerView_show_bottom_line, mIsBottom));
            setBottomLineFullWidth(attributes.getBoolean(R.styleable.LineControllerView_bottom_line_full_width, true));
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Static accessor that the switch wrapper in setNewCheckListener uses to read the current
     * listener when an event arrives.
     */
    public static OnSwitchCheckedChangeListener getOnSwitchCheckedChangeListener(LineControllerViewNew lineController) {
        return lineController.onSwitchCheckedChangeListener;
    }

    private void setUpView() {
        mNameText = findViewById(R.id.name);
        mNameText.setText(mName);

        mContentText = findViewById(R.id.content);
        mContentText.setText(mContent);

        bottomLine = findViewById(R.id.bottom_line);
        View topLine = findViewById(R.id.top_line);
        bottomLine.setVisibility(mIsBottom ? VISIBLE : GONE);
        topLine.setVisibility(mIsTop ? VISIBLE : GONE);

        mNavArrowView = findViewById(R.id.rightArrow);
        mNavArrowView.setVisibility(mIsJump ? VISIBLE : GONE);

        // The content area and the switch are never shown together.
        RelativeLayout contentRl = findViewById(R.id.contentText);
        contentRl.setVisibility(mIsSwitch ? GONE : VISIBLE);

        mSwitchView = findViewById(R.id.btnSwitch);
        mSwitchView.setVisibility(mIsSwitch ? VISIBLE : GONE);

        mMask = findViewById(R.id.disable_mask);
        container = findViewById(R.id.view_container);
        // Content text is selectable only on rows that do not navigate; setCanNav keeps this in
        // step later.
        mContentText.setTextIsSelectable(!mIsJump);
    }

    public String getContent() {
        // Reads the displayed text rather than mContent, so text set directly on mContentText is
        // included.
        return mContentText.getText().toString();
    }

    public WSwitch getSwitchView() {
        return mSwitchView;
    }

    public boolean isChecked() {
        return mSwitchView.isChecked();
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // the super constructor may call this before the layout is inflated
        if (container != null) {
            container.setBackground(background);
        }
    }

    /**
     * true makes the divider span the row with no side margins; false adds 16dp margins on both
     * sides, for example 48px at a density of 3.0.
     */
    public void setBottomLineFullWidth(boolean visible) {
        if (bottomLine == null) return;
        RelativeLayout.LayoutParams params = (LayoutParams) bottomLine.getLayoutParams();
        if (visible) {
            params.leftMargin = params.rightMargin = 0;
        } else {
            params.leftMargin = params.rightMargin = (int) (16 * getResources().getDisplayMetrics().density);
        }
        bottomLine.setLayoutParams(params);
    }

    public void setBottomLineVisible(boolean visible) {
        if (bottomLine != null) {
            bottomLine.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * A navigable row fixes the content width at 120dp through ScreenUtil and turns selection off;
     * a plain row wraps its text and allows selection again.
     */
    public void setCanNav(boolean canNav) {
        mIsJump = canNav;
        mNavArrowView.setVisibility(canNav ? VISIBLE : GONE);
        if (canNav) {
            ViewGroup.LayoutParams params = mContentText.getLayoutParams();
            params.width = ScreenUtil.getPxByDp(120.0F);
            params.height = LayoutParams.WRAP_CONTENT;
            mContentText.setLayoutParams(params);
            mContentText.setTextIsSelectable(false);
        } else {
            ViewGroup.LayoutParams params = mContentText.getLayoutParams();
            params.width = LayoutParams.WRAP_CONTENT;
            params.height = LayoutParams.WRAP_CONTENT;
            mContentText.setLayoutParams(params);
            mContentText.setTextIsSelectable(true);
        }
    }

    public void setCheckListener(WSwitch.OnCheckedChangeListener listener) {
        mSwitchView.setOnCheckedChangeListener(listener);
    }

    public void setChecked(boolean checked) {
        mSwitchView.setChecked(checked);
    }

    public void setContent(String content) {
        mContent = content;
        mContentText.setText(mContent);
    }

    /**
     * The mask and the switch's enabled state are always changed together, so a masked row also
     * has its switch disabled.
     */
    public void setMask(boolean isMask) {
        if (isMask) {
            mMask.setVisibility(VISIBLE);
            mSwitchView.setEnabled(false);
        } else {
            mMask.setVisibility(GONE);
            mSwitchView.setEnabled(true);
        }
    }

    public void setNameColor(int color) {
        mNameColor = color;
        if (mNameText != null) {
            mNameText.setTextColor(color);
        }
    }

    /**
     * The wrapper looks up onSwitchCheckedChangeListener on every change, so a later
     * setOnSwitchCheckedChangeListener redirects events without touching the switch. A null
     * listener makes changes be ignored.
     */
    public void setNewCheckListener(OnSwitchCheckedChangeListener listener) {
        onSwitchCheckedChangeListener = listener;
        mSwitchView.setOnCheckedChangeListener(new WSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(WSwitch switchView, boolean checked) {
                if (getOnSwitchCheckedChangeListener(LineControllerViewNew.this) != null) {
                    getOnSwitchCheckedChangeListener(LineControllerViewNew.this)
                            .onCheckedChanged(LineControllerViewNew.this, switchView, checked);
                }
            }
        });
    }

    /**
     * Only stores the listener; events reach it only once setNewCheckListener has installed the
     * forwarding wrapper.
     */
    public void setOnSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        onSwitchCheckedChangeListener = listener;
    }

    public void setSingleLine(boolean isSingle) {
        mContentText.setSingleLine(isSingle);
    }

    public void setTitle(String title) {
        mName = title;
        mNameText.setText(mName);
    }

    /**
     * Receives the row along with the switch, so one listener can tell several rows apart.
     */
    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(LineControllerViewNew lineController, WSwitch switchView, boolean checked);
    }
}
