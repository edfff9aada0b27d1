package com.calviro.im;

/**
 * Theme attribute IDs. The current theme decides which resource an attribute points to, so the
 * same ID can resolve to different values under different themes.
 */
public final class R$attr {
    private R$attr() {
    }

    /**
     * canNav, isBottom, isSwitch, name, nameColor and subject also appear in
     * R$styleable.LineControllerView. Changing a value here without changing the matching array
     * entry breaks that lookup.
     */
    public static final int canNav = 2130968709;

    public static final int demo_login_bg = 2130968942;

    public static final int demo_login_btn_disable_color = 2130968943;

    public static final int demo_login_btn_normal_color = 2130968944;

    public static final int demo_login_btn_pressed_color = 2130968945;

    public static final int demo_login_ic_logo = 2130968946;

    public static final int demo_login_language_arrow = 2130968947;

    public static final int demo_login_language_icon = 2130968948;

    public static final int demo_login_theme_icon = 2130968949;

    public static final int demo_login_theme_language_text_color = 2130968950;

    public static final int demo_main_tab_community_normal_bg = 2130968951;

    public static final int demo_main_tab_community_selected_bg = 2130968952;

    public static final int demo_main_tab_contact_normal_bg = 2130968953;

    public static final int demo_main_tab_contact_selected_bg = 2130968954;

    public static final int demo_main_tab_conversation_normal_bg = 2130968955;

    public static final int demo_main_tab_conversation_selected_bg = 2130968956;

    public static final int demo_main_tab_normal_text_color = 2130968957;

    public static final int demo_main_tab_profile_normal_bg = 2130968958;

    public static final int demo_main_tab_profile_selected_bg = 2130968959;

    public static final int demo_main_tab_recent_calls_normal_bg = 2130968960;

    public static final int demo_main_tab_recent_calls_selected_bg = 2130968961;

    public static final int demo_main_tab_selected_text_color = 2130968962;

    public static final int demo_navigate_bar_bg = 2130968963;

    public static final int demo_phone_login_logo = 2130968964;

    public static final int demo_theme_style_setting_about = 2130968965;

    public static final int demo_theme_style_setting_bg = 2130968966;

    public static final int demo_theme_style_setting_im = 2130968967;

    public static final int demo_title_bar_more = 2130968968;

    public static final int isBottom = 2130969374;

    public static final int isSwitch = 2130969378;

    /**
     * This is not R$id.name, which holds 2131362952. Both are plain ints, so mixing them up still
     * compiles.
     */
    public static final int name = 2130969597;

    public static final int nameColor = 2130969598;

    public static final int subject = 2130969860;
}
