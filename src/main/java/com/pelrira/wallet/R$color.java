package com.pelrira.wallet;

/**
 * Color resource IDs, type 0x06, not ARGB values. Resolve them through Resources or
 * ContextCompat.getColor. Handing one straight to a color setter paints a wrong color.
 */
public final class R$color {
    public static final int bill_color = 0x7f060038;
    
    public static final int black = 0x7f060039;
    
    public static final int color_333333 = 0x7f0600af;
    
    public static final int gray_bg = 0x7f060191;
    
    public static final int line = 0x7f06019c;
    
    public static final int purple_200 = 0x7f060238;
    
    public static final int purple_500 = 0x7f060239;
    
    public static final int purple_700 = 0x7f06023a;
    
    public static final int recharge_item_text = 0x7f06023d;
    
    public static final int teal_200 = 0x7f06025d;
    
    public static final int teal_700 = 0x7f06025e;
    
    public static final int text_1 = 0x7f060263;
    
    public static final int text_2 = 0x7f060264;
    
    public static final int text_3 = 0x7f060265;
    
    public static final int text_4 = 0x7f060266;
    
    public static final int theme_main = 0x7f060272;
    
    public static final int theme_second = 0x7f060273;
    
    public static final int transparent = 0x7f06027c;
    
    public static final int white = 0x7f060282;
    
    private R$color() {}
}
