package com.calviro.im.widget;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class NoLastDividerDecoration extends DividerItemDecoration {

    protected NoLastDividerDecoration() {
        super(null, DividerItemDecoration.HORIZONTAL);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        // The RecyclerView must have an adapter. The last item is at count - 1; with 10 items,
        // position 9 is skipped.
        int count = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position != count - 1) {
                super.onDrawOver(c, parent, state);
            }
        }
    }

}
