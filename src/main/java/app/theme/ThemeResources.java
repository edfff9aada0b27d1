/*
 * Supplies a theme's drawables for the normal, pressed and disabled states. It also gives color
 * lists for text, selected text and titles, and fill colors for the normal and selected states.
 * Only the drawable getters take a Context.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public interface ThemeResources {

    Drawable getNormalDrawable(Context context);

    Drawable getPressedDrawable(Context context);

    Drawable getDisabledDrawable(Context context);

    ColorStateList getTextColor();

    ColorStateList getSelectedTextColor();

    ColorStateList getTitleColor();

    ColorDrawable getNormalFill();

    ColorDrawable getSelectedFill();

}
