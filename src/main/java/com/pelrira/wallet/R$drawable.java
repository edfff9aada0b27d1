package com.pelrira.wallet;

/**
 * Drawable resource IDs, type 0x08. Load them with ContextCompat.getDrawable or
 * setBackgroundResource. The int is an ID, never a drawable object.
 */
public final class R$drawable {
    public static final int app_white_round_bg = 0x7f08005e;
    
    public static final int bg_background_round = 0x7f080079;
    
    public static final int bg_bill_title = 0x7f08007a;
    
    public static final int bg_bill_type = 0x7f08007b;
    
    public static final int bg_cancel_button_round = 0x7f080082;
    
    public static final int bg_common_button = 0x7f080085;
    
    public static final int bg_common_button_cancel = 0x7f080086;
    
    public static final int bg_common_button_r4 = 0x7f080087;
    
    public static final int bg_common_button_round = 0x7f080088;
    
    /**
     * The bg_common_button variants are separate drawables with unrelated IDs. Code that picks one
     * must map each name on its own.
     */
    public static final int bg_common_button_tint = 0x7f080089;
    
    public static final int bg_gradient_theme = 0x7f080093;
    
    public static final int bg_gray = 0x7f080094;
    
    public static final int bg_gray_10 = 0x7f080095;
    
    public static final int bg_gray_r4 = 0x7f080096;
    
    public static final int bg_graydark_r4 = 0x7f080098;
    
    public static final int bg_input = 0x7f08009c;
    
    public static final int bg_line_gray = 0x7f08009f;
    
    public static final int bg_login_input = 0x7f0800a4;
    
    public static final int bg_ping = 0x7f0800ad;
    
    public static final int bg_pink_r5 = 0x7f0800b1;
    
    public static final int bg_recharge_button = 0x7f0800b3;
    
    public static final int bg_recharge_item = 0x7f0800b4;
    
    public static final int bg_recharge_item_0 = 0x7f0800b5;
    
    public static final int bg_recharge_item_1 = 0x7f0800b6;
    
    public static final int bg_rp_send_button = 0x7f0800b9;
    
    public static final int bg_setting_item = 0x7f0800bc;
    
    public static final int bg_white_6 = 0x7f0800c4;
    
    public static final int bg_white_a01_round = 0x7f0800c5;
    
    public static final int bg_white_line_theme_r8_button = 0x7f0800c7;
    
    public static final int bg_white_round = 0x7f0800ca;
    
    public static final int bg_white_top_r3 = 0x7f0800cc;
    
    public static final int bg_withdraw_button_tint = 0x7f0800cd;
    
    public static final int ic_back = 0x7f0802c7;
    
    public static final int ic_back_white = 0x7f0802c8;
    
    /**
     * ic_launcher_background and ic_launcher_foreground sit under drawable while ic_launcher sits
     * under mipmap. The type byte differs, 0x08 against 0x0e, so look-alike names never share an
     * ID.
     */
    public static final int ic_launcher_background = 0x7f0802dd;
    
    public static final int ic_launcher_foreground = 0x7f0802de;
    
    public static final int selector_item_pressed = 0x7f08039a;
    
    public static final int shape_et_suggest = 0x7f0803a2;
    
    private R$drawable() {}
}
