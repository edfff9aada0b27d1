package com.calviro.im;

/**
 * Dimension resource IDs. Each value is a lookup key, not a size. Convert it with
 * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset to get pixels for the
 * current screen density.
 */
public final class R$dimen {
    private R$dimen() {
    }

    /**
     * Static final int fields set from constants are copied into callers at compile time, so a
     * changed value reaches only code that is compiled again.
     */
    public static final int action_bar_height = 2131165265;

    public static final int big_text_size = 2131165271;

    public static final int btn_height_large = 2131165273;

    public static final int btn_margin_bottom = 2131165274;

    public static final int btn_margin_left = 2131165275;

    public static final int btn_margin_middle = 2131165276;

    public static final int btn_margin_right = 2131165277;

    public static final int btn_margin_top = 2131165278;

    public static final int btn_padding_left = 2131165279;

    public static final int btn_padding_right = 2131165280;

    public static final int common_button_height = 2131165314;

    public static final int common_button_margin = 2131165315;

    public static final int common_margin_left = 2131165316;

    public static final int common_margin_left_2 = 2131165317;

    public static final int common_margin_right = 2131165318;

    public static final int common_margin_right_2 = 2131165319;

    public static final int custom_dialog_padding_vertical = 2131165401;

    public static final int dark_line_size = 2131165402;

    public static final int demo_logout_btn_height = 2131165404;

    public static final int demo_profile_account_text_size = 2131165405;

    public static final int demo_profile_face_margin_left = 2131165406;

    public static final int demo_profile_face_margin_right = 2131165407;

    public static final int demo_profile_face_margin_top = 2131165408;

    public static final int demo_profile_face_radius = 2131165409;

    public static final int demo_profile_face_size = 2131165410;

    public static final int demo_profile_item_height = 2131165411;

    public static final int demo_profile_nick_name_text_size = 2131165412;

    public static final int demo_profile_self_height = 2131165413;

    public static final int demo_profile_signature_text_size = 2131165414;

    public static final int demo_profile_text_margin = 2131165415;

    public static final int demo_self_detail_face_area_height = 2131165416;

    public static final int demo_self_profile_text_size = 2131165417;

    public static final int demo_tab_bottom_item_width = 2131165418;

    public static final int demo_title_bar_icon_size = 2131165419;

    public static final int dialog_padding_vertical = 2131165467;

    public static final int dialog_text_margin_horizontal = 2131165468;

    /**
     * The value must still be read through Resources. Used directly as a pixel count, 2131165473
     * would give an enormous size.
     */
    public static final int dimen_120_dp = 2131165473;

    public static final int dimen_124_dp = 2131165474;

    public static final int dimen_127_dp = 2131165475;

    public static final int dimen_15_dp = 2131165479;

    public static final int dimen_16_dp = 2131165480;

    public static final int dimen_171_dp = 2131165481;

    public static final int dimen_187_dp = 2131165482;

    public static final int dimen_21_dp = 2131165486;

    public static final int dimen_22_dp = 2131165487;

    public static final int dimen_315_dp = 2131165493;

    public static final int dimen_50_dp = 2131165499;

    public static final int dimen_82_dp = 2131165506;

    public static final int dimen_8_dp = 2131165507;

    public static final int light_line_size = 2131165546;

    public static final int normal_text_size = 2131165778;

    public static final int page_margin = 2131165794;

    public static final int page_title_height = 2131165797;

    public static final int switch_thumb_height = 2131165830;

    public static final int switch_thumb_padding = 2131165831;

    public static final int switch_thumb_radius = 2131165832;

    public static final int switch_thumb_width = 2131165833;

    public static final int thick_line_size = 2131165852;

    public static final int very_small_text_size = 2131165889;
}
