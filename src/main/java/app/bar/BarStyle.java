/*
 * Supplies title-bar colors and drawables for three looks picked by an integer variant: 0, 1, and
 * every other value, which falls to a shared default. Each getter switches on the same final
 * field, so one instance always answers the same way. The two selector getters build fresh
 * StateListDrawable objects on each call, so callers never share drawable state.
 */
package app.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.hjq.bar.R;

import app.theme.SelectorDrawable;
import app.theme.ThemeResources;

public class BarStyle implements ThemeResources {
    /**
     * Chooses the palette; only 0 and 1 have their own cases, so for example 2 and -1 both take
     * the default branch.
     */
    public final int variant;

    public BarStyle(int variant) {
        this.variant = variant;
    }

    @Override
    public final ColorStateList getTitleColor() {
        // Variant 0 gives an opaque dark title color, variant 1 a partly transparent white (alpha
        // 0xEE), and the default an opaque white.
        switch(variant) {
            case 0: return ColorStateList.valueOf(0xFF222222);
            case 1: return ColorStateList.valueOf(0xEEFFFFFF);
            default: return ColorStateList.valueOf(Color.WHITE); // 0xFFFFFFFF
        }
    }

    @Override
    public final ColorStateList getTextColor() {
        switch(variant) {
            case 0: return ColorStateList.valueOf(0xFFA4A4A4);
            case 1: return ColorStateList.valueOf(0xCCFFFFFF);
            default: return ColorStateList.valueOf(Color.WHITE); // 0xFFFFFFFF
        }
    }

    @Override
    public final ColorStateList getSelectedTextColor() {
        switch(variant) {
            case 0: return ColorStateList.valueOf(0xFF666666);
            case 1: return ColorStateList.valueOf(0xCCFFFFFF);
            default: return ColorStateList.valueOf(Color.WHITE); // 0xFFFFFFFF
        }
    }

    @Override
    public final Drawable getNormalDrawable(Context context) {
        // Only variant 0 loads the black arrow; variant 1 and the fallback after the switch both
        // load the white arrow, resolved against the context's theme.
        switch(variant) {
            case 0:
                return context.getResources().getDrawable(R.drawable.bar_arrows_left_black, context.getTheme());
            case 1:
                return context.getResources().getDrawable(R.drawable.bar_arrows_left_white, context.getTheme());
        }
        return context.getResources().getDrawable(R.drawable.bar_arrows_left_white, context.getTheme());
    }

    @Override
    public final ColorDrawable getNormalFill() {
        switch(variant) {
            case 0: return new ColorDrawable(0xFFECECEC);
            case 1: return new ColorDrawable(Color.WHITE);
            default: return new ColorDrawable(Color.TRANSPARENT);
        }
    }

    @Override
    public final ColorDrawable getSelectedFill() {
        switch(variant) {
            case 0: return new ColorDrawable(Color.WHITE);
            case 1: return new ColorDrawable(Color.BLACK);
            default: return new ColorDrawable(Color.TRANSPARENT);
        }
    }

    /**
     * Builds a selector from plain color layers: pressed and focused use the same per-variant
     * tint, and the idle state is transparent.
     */
    @Override
    public Drawable getPressedDrawable(final Context context) {
        ColorDrawable none = new ColorDrawable(Color.TRANSPARENT);
        ColorDrawable focused;
        ColorDrawable pressed;
        switch(variant) {
            case 0: focused = new ColorDrawable(0x0C000000);
                pressed = new ColorDrawable(0x0C000000);
                break;
            case 1: focused = new ColorDrawable(0x66FFFFFF);
                pressed = new ColorDrawable(0x66FFFFFF);
                break;
            default: focused = new ColorDrawable(0x22000000);
                pressed = new ColorDrawable(0x22000000);
                break;
        }
        // Insertion order matters: a StateListDrawable shows the first entry whose states match,
        // so pressed wins over focused when both hold. The empty state set matches anything, so it
        // must come last or it would hide the others.
        StateListDrawable state = new SelectorDrawable();
        state.addState(new int[] { android.R.attr.state_pressed }, pressed);
        state.addState(new int[] { android.R.attr.state_focused }, focused);
        state.addState(new int[] { }, none);
        return state;
    }

    /**
     * Returns a selector with the same variant tints and the same state order as
     * getPressedDrawable.
     */
    @Override
    public Drawable getDisabledDrawable(final Context context) {
        ColorDrawable none = new ColorDrawable(Color.TRANSPARENT);
        ColorDrawable focused;
        ColorDrawable pressed;
        switch(variant) {
            case 0: focused = new ColorDrawable(0x0C000000);
                pressed = new ColorDrawable(0x0C000000);
                break;
            case 1: focused = new ColorDrawable(0x66FFFFFF);
                pressed = new ColorDrawable(0x66FFFFFF);
                break;
            default: focused = new ColorDrawable(0x22000000);
                pressed = new ColorDrawable(0x22000000);
                break;
        }
        StateListDrawable state = new SelectorDrawable();
        state.addState(new int[] { android.R.attr.state_pressed }, pressed);
        state.addState(new int[] { android.R.attr.state_focused }, focused);
        state.addState(new int[] { }, none);
        return state;
    }
}
