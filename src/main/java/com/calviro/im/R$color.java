package com.calviro.im;

/**
 * Color resource IDs. A value here is a key, not an ARGB color. Resolve it through Resources or
 * ContextCompat.getColor before passing it to a method that takes a color, or the ID itself is
 * read as the color.
 */
public final class R$color {
    private R$color() {
    }

    /**
     * These fields are static final ints set from constants, so every class that references them
     * keeps its own copy of the number. A value changed here reaches only code that is compiled
     * again.
     */
    public static final int auth_accent = 2131099677;

    public static final int auth_accent_2 = 2131099678;

    public static final int auth_accent_3 = 2131099679;

    public static final int auth_bg_0 = 2131099680;

    public static final int auth_bg_1 = 2131099681;

    public static final int auth_bg_2 = 2131099682;

    public static final int auth_bg_3 = 2131099683;

    public static final int auth_err = 2131099684;

    public static final int auth_good = 2131099685;

    public static final int auth_grad_center = 2131099687;

    public static final int auth_grad_end = 2131099688;

    public static final int auth_grad_start = 2131099689;

    public static final int auth_line = 2131099690;

    public static final int auth_txt_1 = 2131099691;

    public static final int auth_txt_2 = 2131099692;

    public static final int auth_txt_3 = 2131099693;

    public static final int auth_warn = 2131099694;

    public static final int bg_green = 2131099700;

    public static final int bg_negative_btn = 2131099701;

    public static final int bg_positive_btn = 2131099702;

    public static final int bg_red = 2131099703;

    public static final int black = 2131099705;

    public static final int black_font_color = 2131099706;

    public static final int btn_blue_standard_color = 2131099713;

    public static final int btn_negative = 2131099714;

    public static final int btn_negative_hover = 2131099715;

    public static final int btn_positive = 2131099716;

    public static final int btn_positive_hover = 2131099717;

    public static final int colorAccent = 2131099811;

    public static final int colorActivityBackground = 2131099812;

    public static final int colorCloudLight = 2131099813;

    public static final int colorCloudLively = 2131099814;

    public static final int colorCloudSerious = 2131099815;

    public static final int colorCloudShallow = 2131099816;

    public static final int colorDivider = 2131099817;

    public static final int colorPrimary = 2131099818;

    public static final int colorPrimaryDark = 2131099819;

    public static final int colorShade = 2131099820;

    public static final int colorShallow = 2131099821;

    public static final int colorWhite = 2131099822;

    public static final int color_666666 = 2131099824;

    public static final int color_a6adb6 = 2131099825;

    public static final int color_blue = 2131099826;

    public static final int color_blue_3a9efb = 2131099827;

    public static final int color_eff1f4 = 2131099829;

    public static final int color_gray_2 = 2131099830;

    public static final int color_gray_4 = 2131099831;

    public static final int color_gray_5 = 2131099832;

    public static final int color_selector_gray_white = 2131099833;

    public static final int common_background = 2131099834;

    public static final int demo_community_page_navigate_bar_color = 2131099971;

    public static final int demo_community_page_status_bar_color = 2131099972;

    public static final int demo_im_about_item_bg = 2131099973;

    public static final int demo_login_theme_language_text_color_light = 2131099974;

    public static final int demo_login_theme_language_text_color_lively = 2131099975;

    public static final int demo_login_theme_language_text_color_serious = 2131099976;

    public static final int demo_main_tab_text_selected_color_light = 2131099977;

    public static final int demo_main_tab_text_selected_color_lively = 2131099978;

    public static final int demo_main_tab_text_selected_color_serious = 2131099979;

    /**
     * This shares its name with R$attr.demo_navigate_bar_bg (2130968963) but is a different
     * resource, with value 2131099980. A theme attribute and a color are read through different
     * calls.
     */
    public static final int demo_navigate_bar_bg = 2131099980;

    public static final int demo_navigate_bar_bg_light = 2131099981;

    public static final int demo_navigate_bar_bg_lively = 2131099982;

    public static final int demo_navigate_bar_bg_serious = 2131099983;

    public static final int demo_partTranslucent = 2131099984;

    public static final int demo_popup_card_bg = 2131099985;

    public static final int demo_popup_card_line_bg = 2131099986;

    public static final int demo_popup_card_positive_normal_bg = 2131099987;

    public static final int demo_popup_card_positive_pressed_bg = 2131099988;

    public static final int demo_profile_bg = 2131099989;

    public static final int demo_self_detail_icon_title_bg = 2131099990;

    public static final int demo_slide_bar_hint_color = 2131099991;

    public static final int demo_theme_select_light_color = 2131099992;

    public static final int demo_theme_select_lively_color = 2131099993;

    public static final int demo_theme_select_serious_color = 2131099994;

    public static final int demo_title_bar_bg = 2131099995;

    public static final int dialog_line_bg = 2131100034;

    public static final int font_blue = 2131100044;

    public static final int green = 2131100050;

    public static final int item_split_color = 2131100056;

    /**
     * R$id.line (2131362709) has the same name, but the two resources are unrelated.
     */
    public static final int line = 2131100060;

    /**
     * The auth_, modal_ and newui_ groups are separate resources. Changing a color in one group
     * does not carry over to a same-suffixed entry in another.
     */
    public static final int modal_accent = 2131100098;

    public static final int modal_accent_2 = 2131100099;

    public static final int modal_bg_0 = 2131100100;

    public static final int modal_bg_2 = 2131100101;

    public static final int modal_line = 2131100102;

    public static final int modal_txt_1 = 2131100103;

    public static final int modal_txt_2 = 2131100104;

    public static final int modal_txt_3 = 2131100105;

    public static final int negative_text = 2131100158;

    public static final int newui_accent = 2131100159;

    public static final int newui_accent_light = 2131100160;

    public static final int newui_bg = 2131100161;

    public static final int newui_bg_0 = 2131100162;

    public static final int newui_bg_1 = 2131100163;

    public static final int newui_bg_2 = 2131100164;

    public static final int newui_bg_3 = 2131100165;

    public static final int newui_err = 2131100166;

    public static final int newui_err_bg = 2131100167;

    public static final int newui_good = 2131100168;

    public static final int newui_good_bg = 2131100169;

    public static final int newui_line = 2131100170;

    public static final int newui_tag_orange = 2131100171;

    public static final int newui_tag_orange_bg = 2131100172;

    public static final int newui_txt_1 = 2131100173;

    public static final int newui_txt_2 = 2131100174;

    public static final int newui_txt_3 = 2131100175;

    public static final int newui_warn = 2131100176;

    public static final int newui_warn_bg = 2131100177;

    public static final int positive_text = 2131100207;

    public static final int read_dot_bg = 2131100220;

    public static final int security_warning_color = 2131100237;

    public static final int security_warning_report_color = 2131100238;

    public static final int security_warning_text_color = 2131100239;

    public static final int split_lint_color = 2131100241;

    public static final int tab_checked_color = 2131100249;

    public static final int tab_text_normal_color = 2131100250;

    public static final int tab_text_selected_color = 2131100251;

    public static final int tab_unchecked_color = 2131100252;

    public static final int test_blue = 2131100255;

    public static final int textSecond = 2131100258;

    public static final int text_1 = 2131100259;

    public static final int text_2 = 2131100260;

    public static final int text_3 = 2131100261;

    public static final int text_color_gray = 2131100264;

    public static final int text_gray1 = 2131100265;

    public static final int text_negative = 2131100267;

    public static final int text_negative_hover = 2131100268;

    public static final int text_positive = 2131100269;

    public static final int text_positive_hover = 2131100270;

    public static final int text_tips_color = 2131100272;

    public static final int theme_light = 2131100273;

    public static final int theme_main = 2131100274;

    public static final int theme_second = 2131100275;

    public static final int transparent = 2131100284;

    public static final int white = 2131100290;
}
