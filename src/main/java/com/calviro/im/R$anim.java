package com.calviro.im;

/**
 * Animation resource IDs, read through the app's resources rather than used as animations
 * themselves.
 */
public final class R$anim {
    private R$anim() {
    }

    public static final int slide_in_left = 2130772021;

    public static final int slide_in_right = 2130772022;

    public static final int slide_out_left = 2130772024;

    public static final int slide_out_right = 2130772025;

    public static final int xd_dialog_enter = 2130772029;

    public static final int xd_dialog_exit = 2130772030;
}
