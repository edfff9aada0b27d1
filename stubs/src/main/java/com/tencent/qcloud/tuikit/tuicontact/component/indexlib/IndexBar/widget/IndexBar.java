// Stand-in for the UI kit's TUIContact IndexBar (not served by any registry): the letter bar beside
// the contact list. setSourceDatas tags each item with its first letter (A-Z, else "#") and sorts
// the list by tag; touching a letter shows it in the pressed-hint view and scrolls the list to the
// first item of that letter (after the header rows).
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexBar extends View {
    private final List<String> indexes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
    private TextView pressedShowTextView;
    private CustomLinearLayoutManager layoutManager;
    private boolean needRealIndex;
    private int headerViewCount;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        for (char c = 'A'; c <= 'Z'; c++) {
            indexes.add(String.valueOf(c));
        }
        indexes.add("#");
    }

    public IndexBar setPressedShowTextView(TextView view) {
        pressedShowTextView = view;
        return this;
    }

    /** true: show only the letters the data holds; false: the whole alphabet. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(CustomLinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public void setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
    }

    public void setIndexBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public IndexBar setSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        sourceDatas = datas;
        for (BaseIndexPinyinBean bean : datas) {
            String target = bean.getTarget();
            // Only the raw first character is read, so a target that begins with a Chinese
            // character is tagged "#". The kit's IndexBar instead converts such text to pinyin
            // first and files it under that letter.
            char first = target == null || target.isEmpty() ? '#' : target.toUpperCase(Locale.ROOT).charAt(0);
            bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }
        Collections.sort(datas, (a, b) -> {
            // Items that share a tag compare as equal, and Collections.sort is stable, so they
            // keep their incoming order. The kit's IndexBar instead orders them by their full
            // pinyin.
            if (a.getBaseIndexTag().equals(b.getBaseIndexTag())) {
                return 0;
            }
            if ("#".equals(a.getBaseIndexTag())) {
                return 1;
            }
            if ("#".equals(b.getBaseIndexTag())) {
                return -1;
            }
            return a.getBaseIndexTag().compareTo(b.getBaseIndexTag());
        });
        if (needRealIndex) {
            indexes.clear();
            for (BaseIndexPinyinBean bean : datas) {
                if (!indexes.contains(bean.getBaseIndexTag())) {
                    indexes.add(bean.getBaseIndexTag());
                }
            }
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        float step = (float) getHeight() / indexes.size();
        for (int i = 0; i < indexes.size(); i++) {
            canvas.drawText(indexes.get(i), getWidth() / 2f, step * i + step * 0.7f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pressedShowTextView != null) {
                pressedShowTextView.setVisibility(GONE);
            }
            return true;
        }
        int i = Math.max(0, Math.min(indexes.size() - 1, (int) (event.getY() / getHeight() * indexes.size())));
        String index = indexes.get(i);
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(VISIBLE);
            pressedShowTextView.setText(index);
        }
        if (layoutManager != null) {
            for (int p = 0; p < sourceDatas.size(); p++) {
                if (index.equals(sourceDatas.get(p).getBaseIndexTag())) {
                    layoutManager.scrollToPositionWithOffset(p + headerViewCount, 0);
                    break;
                }
            }
        }
        return true;
    }
}
