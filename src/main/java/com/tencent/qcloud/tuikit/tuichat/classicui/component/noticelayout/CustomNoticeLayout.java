/*
 * A notice bar inflated from a layout that hands its inner container and two text views to callers
 * through INoticeLayout so they can fill them. When the flag set by alwaysShow is on, every later
 * setVisibility call shows the bar whatever value it is given. This includes the hide that runs
 * when the extra text is tapped.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuichat.R;

public class CustomNoticeLayout extends RelativeLayout implements INoticeLayout {
    private RelativeLayout mNoticeLayout;
    private TextView mContentText;
    private TextView mContentExtraText;
    /**
     * When true, setVisibility ignores its argument and shows the bar.
     */
    private boolean mAwaysShow;

    public CustomNoticeLayout(Context context) {
        super(context);
        init();
    }

    public CustomNoticeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomNoticeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.custom_notice_layout, this);
        mNoticeLayout = findViewById(R.id.notice_layout);
        mContentText = findViewById(R.id.notice_content);
        mContentExtraText = findViewById(R.id.notice_content_extra);
        // Tapping the extra text goes through the overridden setVisibility, so it does not hide
        // the bar while the always-show flag is on.
        mContentExtraText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    @Override
    public RelativeLayout getParentLayout() {
        return mNoticeLayout;
    }

    @Override
    public TextView getContent() {
        return mContentText;
    }

    @Override
    public TextView getContentExtra() {
        return mContentExtraText;
    }

    /**
     * Turning the flag on shows the bar at once. Turning it off leaves the bar as it is until the
     * next setVisibility call.
     */
    @Override
    public void alwaysShow(boolean show) {
        mAwaysShow = show;
        if (show) {
            super.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (this.mAwaysShow) {
            super.setVisibility(VISIBLE);
        } else {
            super.setVisibility(visibility);
        }
    }

    @Override
    public void setOnNoticeClickListener(View.OnClickListener listener) {
        // The listener is set on this whole view, not on the inner container returned by
        // getParentLayout.
        setOnClickListener(listener);
    }
}
