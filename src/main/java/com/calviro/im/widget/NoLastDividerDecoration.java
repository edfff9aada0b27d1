/*
 * Divider for a horizontal list that draws a vertical line after each item except the last one in
 * the adapter. The drawable and orientation come from the base DividerItemDecoration; only drawing
 * is overridden.
 */
package com.calviro.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class NoLastDividerDecoration extends DividerItemDecoration {

    /**
     * Reused for each child on every draw pass instead of allocating a new rectangle.
     */
    private final Rect bounds = new Rect();

    protected NoLastDividerDecoration(Context context) {
        super(context, DividerItemDecoration.HORIZONTAL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        // Compares against the adapter's full item count, not the child count, since only laid-out
        // items are children; with 5 items, positions 0 to 3 get a divider and position 4 does
        // not.
        int count = parent.getAdapter().getItemCount();
        Drawable divider = getDrawable();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position != count - 1) {
                // This item's divider alone, at its right edge as the base class places it.
                parent.getLayoutManager().getDecoratedBoundsWithMargins(view, bounds);
                // Adding the translation keeps the divider attached to an item while it animates
                // horizontally.
                int right = bounds.right + Math.round(view.getTranslationX());
                // The divider spans the parent's full height, from the top edge down.
                divider.setBounds(right - divider.getIntrinsicWidth(), 0, right, parent.getHeight());
                divider.draw(c);
            }
        }
    }

}
