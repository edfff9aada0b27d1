/*
 * Spaces the theme grid evenly by splitting each gap between the two cells next to it.
 */
package app.login.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the theme cells: a horizontal and a vertical spacing in pixels.
 */
public final class ThemeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public ThemeSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each side gets half the spacing, so two neighbours add up to the full gap. Integer
        // division drops a remainder: a spacing of 5 gives 2 per side, which is a 4-pixel gap.
        outRect.set(horizontalSpacing / 2, verticalSpacing / 2, horizontalSpacing / 2, verticalSpacing / 2);
    }
}
