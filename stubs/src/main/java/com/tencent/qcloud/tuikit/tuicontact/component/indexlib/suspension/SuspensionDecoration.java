// Stand-in for the UI kit's TUIContact SuspensionDecoration (not served by any registry): section
// titles (each item's index tag) above the first item of every tag, with the current one kept at
// the top while scrolling. The first headerViewCount rows have no title.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final float density;
    private List<? extends BaseIndexPinyinBean> datas;
    private int colorTitleBg = Color.LTGRAY;
    private int colorTitleFont = Color.DKGRAY;
    private int headerViewCount;
    private int titleMarginLeft = 16;
    private boolean showLine = true;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        density = context.getResources().getDisplayMetrics().density;
        titleHeight = Math.round(30 * density);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setColorTitleBg(int color) {
        colorTitleBg = color;
    }

    public void setColorTitleFont(int color) {
        colorTitleFont = color;
    }

    public void setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
    }

    /** In dp. */
    public void setTitleMarginLeft(int marginLeft) {
        titleMarginLeft = marginLeft;
    }

    private String tagAt(int position) {
        int i = position - headerViewCount;
        return datas == null || i < 0 || i >= datas.size() ? null : datas.get(i).getBaseIndexTag();
    }

    private boolean startsSection(int position) {
        String tag = tagAt(position);
        return tag != null && (position == headerViewCount || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                drawTitle(c, parent, child.getTop() - titleHeight, tagAt(position));
            } else if (showLine && tagAt(position) != null) {
                paint.setColor(colorTitleBg);
                c.drawRect(parent.getPaddingLeft(), child.getTop() - 1, parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
            }
        }
    }

    /**
     * In this stub the current section's title always stays pinned at the top padding, even as the
     * next section's title scrolls up into it. The index-bar decoration it imitates instead pushes
     * the pinned title up and out of view as the next title reaches it.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        String tag = tagAt(parent.getChildAdapterPosition(parent.getChildAt(0)));
        if (tag != null) {
            drawTitle(c, parent, parent.getPaddingTop(), tag);
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(colorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(colorTitleFont);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = top + (titleHeight - fm.bottom - fm.top) / 2f;
        c.drawText(tag, parent.getPaddingLeft() + titleMarginLeft * density, baseline, paint);
    }
}
