package com.pelrira.wallet;

/**
 * Style and theme IDs, type 0x12, for setTheme or window animation styles.
 */
public final class R$style {
    public static final int Theme_SuxuntxIM = 0x7f120213;
    
    public static final int bottom_dialog_anim_style = 0x7f120315;
    
    public static final int btn_input_num_style = 0x7f120316;
    
    public static final int layout_input_amount_style = 0x7f120319;
    
    public static final int style_separate_line = 0x7f12031f;
    
    private R$style() {}
}
