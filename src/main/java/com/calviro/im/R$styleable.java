package com.calviro.im;

public final class R$styleable {
    private R$styleable() {
    }

    /**
     * Attribute IDs for LineControllerView. Each index constant below is a position in this array;
     * for example, LineControllerView_canNav = 1 picks 2130968709, which is R$attr.canNav.
     */
    public static final int[] LineControllerView = { 2130968677, 2130968709, 2130969374, 2130969378, 2130969379, 2130969597, 2130969598, 2130969766, 2130969860 };

    public static final int LineControllerView_bottom_line_full_width = 0;

    public static final int LineControllerView_canNav = 1;

    public static final int LineControllerView_isBottom = 2;

    public static final int LineControllerView_isSwitch = 3;

    public static final int LineControllerView_isTop = 4;

    public static final int LineControllerView_name = 5;

    public static final int LineControllerView_nameColor = 6;

    public static final int LineControllerView_show_bottom_line = 7;

    public static final int LineControllerView_subject = 8;
}
