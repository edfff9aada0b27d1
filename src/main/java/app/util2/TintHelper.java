/*
 * Keeps a Paint's color in step with a ColorStateList and the current drawable state. The boolean
 * result of updateState reports whether the paint's color actually changed.
 */
package app.util2;

import android.content.res.ColorStateList;
import android.graphics.Paint;

public final class TintHelper {
    public final Paint paint;
    public int[] stateSet;
    public ColorStateList colorList;

    public TintHelper(Paint p) {
        this.paint = p;
        // Alpha starts fully opaque, and applyAlpha changes it only when a different value
        // arrives.
        p.setAlpha(255);
    }

    /**
     * Resolves the color for the given state and falls back to the list's default color, or to 0
     * when no list is set. Returns true only if the paint's color changed. For example, with no
     * list and an opaque black paint, it sets 0 and returns true.
     */
    public final boolean updateState(int[] stateSet) {
        this.stateSet = stateSet;
        int defaultColor = 0;
        ColorStateList colorList = this.colorList;
        if (colorList != null) {
            defaultColor = colorList.getDefaultColor();
        }
        colorList = this.colorList;
        if (colorList != null) {
            defaultColor = colorList.getColorForState(this.stateSet, defaultColor);
        }
        Paint paint = this.paint;
        int oldColor = paint.getColor();
        paint.setColor(defaultColor);
        return defaultColor != oldColor;
    }

    public final boolean hasStatefulColor() {
        ColorStateList colorList = this.colorList;
        return colorList != null && colorList.isStateful();
    }

    public final void applyAlpha(int alpha) {
        Paint paint = this.paint;
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public final String toString() {
        return "color=#" + Integer.toHexString(paint.getColor()) + ", state=" + stateSet + ", colorList=" + colorList;
    }
}
