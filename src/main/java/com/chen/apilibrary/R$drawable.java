package com.chen.apilibrary;

/**
 * Constant int drawable ids only; the private constructor means this class is never instantiated,
 * so use the fields statically.
 */
public final class R$drawable {
    public static final int bg_cancel_r10 = 2131230851;
    public static final int bg_cancel_round = 2131230852;
    public static final int bg_common_button = 2131230853;
    public static final int bg_common_button_cancel = 2131230854;
    public static final int bg_gray_round = 2131230871;
    public static final int bg_red_round = 2131230903;
    public static final int bg_theme_r10 = 2131230911;
    public static final int bg_theme_round = 2131230912;
    public static final int bg_white_r10 = 2131230920;
    public static final int bg_white_theme_r10 = 2131230923;
    public static final int selector_list_item_theme_border = 2131231645;
    public static final int shape_loading_bg = 2131231655;

    private R$drawable() {
    }
}
