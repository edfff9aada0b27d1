/*
 * Keeps BarStyle's colors but replaces both touch-feedback drawables with the theme's borderless
 * selectable background when the theme defines one, and falls back to BarStyle's color selectors
 * otherwise.
 */
package app.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class RippleBarStyle extends BarStyle {
    public RippleBarStyle(int variant) {
        super(variant);
    }

    /**
     * Resolves the theme attribute, following references to the final resource id, and loads that
     * drawable; returns null when the theme lacks the attribute, which callers must handle.
     */
    public static Drawable getSelectableBackground(final Context context) {
        TypedValue outValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)) {
            return context.getResources().getDrawable(outValue.resourceId, context.getTheme());
        }
        return null;
    }

    @Override
    public final Drawable getPressedDrawable(final Context context) {
        Drawable drawable = getSelectableBackground(context);
        if (drawable != null) {
            return drawable;
        }
        return super.getPressedDrawable(context);
    }

    @Override
    public final Drawable getDisabledDrawable(final Context context) {
        Drawable drawable = getSelectableBackground(context);
        if (drawable != null) {
            return drawable;
        }
        return super.getDisabledDrawable(context);
    }
}
