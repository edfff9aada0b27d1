package com.calviro.im;

public final class R {
    private R() {
    }

    /**
     * Animation resource IDs, read through the app's resources rather than used as animations
     * themselves.
     */
    public static final class anim {
        private anim() {
        }

        public static final int slide_in_left = 2130772021;

        public static final int slide_in_right = 2130772022;

        public static final int slide_out_left = 2130772024;

        public static final int slide_out_right = 2130772025;

        public static final int xd_dialog_enter = 2130772029;

        public static final int xd_dialog_exit = 2130772030;
    }

    /**
     * Theme attribute IDs. The current theme decides which resource an attribute points to, so the
     * same ID can resolve to different values under different themes.
     */
    public static final class attr {
        private attr() {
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

    /**
     * Color resource IDs. A value here is a key, not an ARGB color. Resolve it through Resources or
     * ContextCompat.getColor before passing it to a method that takes a color, or the ID itself is
     * read as the color.
     */
    public static final class color {
        private color() {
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

    /**
     * Dimension resource IDs. Each value is a lookup key, not a size. Convert it with
     * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset to get pixels for the
     * current screen density.
     */
    public static final class dimen {
        private dimen() {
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

    /**
     * Drawable resource IDs, resolved through Resources or ContextCompat.getDrawable. An ID passed
     * where a drawable object or a color is expected is not converted automatically.
     */
    public static final class drawable {
        private drawable() {
        }

        /**
         * These values are compile-time constants inlined into every class that uses them. After a
         * value changes, callers keep the old number until they are compiled again.
         */
        public static final int alert_bg = 2131230813;

        public static final int arrow_right = 2131230815;

        public static final int bg_api_badge = 2131230821;

        public static final int bg_api_badge_halo = 2131230822;

        public static final int bg_auth_brand_icon = 2131230823;

        public static final int bg_auth_btn = 2131230824;

        public static final int bg_auth_btn2 = 2131230825;

        public static final int bg_auth_checkbox_checked = 2131230826;

        public static final int bg_auth_checkbox_unchecked = 2131230827;

        public static final int bg_auth_dot_good = 2131230828;

        public static final int bg_auth_halo_blue = 2131230829;

        public static final int bg_auth_halo_purple = 2131230830;

        public static final int bg_auth_hero_grad = 2131230831;

        public static final int bg_auth_icon_border = 2131230832;

        public static final int bg_auth_input = 2131230833;

        public static final int bg_auth_logo_ring = 2131230834;

        public static final int bg_auth_sub_tab_indicator = 2131230835;

        public static final int bg_auth_tab_slider = 2131230836;

        public static final int bg_auth_tabs = 2131230837;

        public static final int bg_auth_tag = 2131230838;

        public static final int bg_back_button = 2131230839;

        public static final int bg_background_r10 = 2131230840;

        public static final int bg_blue_round = 2131230844;

        public static final int bg_button_cancel = 2131230845;

        public static final int bg_button_confirm = 2131230847;

        public static final int bg_device_list = 2131230863;

        public static final int bg_device_row = 2131230864;

        public static final int bg_dialog_card = 2131230865;

        public static final int bg_gray_round = 2131230871;

        public static final int bg_line_current = 2131230878;

        public static final int bg_line_refresh = 2131230880;

        public static final int bg_line_segment = 2131230881;

        public static final int bg_line_segment_button_selected = 2131230882;

        public static final int bg_login_button = 2131230883;

        public static final int bg_login_input = 2131230884;

        public static final int bg_login_input2 = 2131230885;

        public static final int bg_modal_icon = 2131230886;

        public static final int bg_negative_r10 = 2131230887;

        public static final int bg_ping_badge_err = 2131230894;

        public static final int bg_ping_badge_good = 2131230895;

        public static final int bg_ping_badge_warn = 2131230896;

        public static final int bg_theme_r10 = 2131230911;

        public static final int bg_upload = 2131230914;

        public static final int bg_white_r5 = 2131230921;

        public static final int blue_btn_bg = 2131230926;

        public static final int border_gray_white = 2131230927;

        public static final int button_border = 2131230939;

        public static final int button_border_light = 2131230940;

        public static final int button_border_lively = 2131230941;

        public static final int button_border_serious = 2131230942;

        public static final int check_box_selected = 2131231100;

        public static final int check_box_unselected = 2131231101;

        public static final int checkbox_selector = 2131231103;

        public static final int create_c2c = 2131231296;

        public static final int demo_add_friend = 2131231299;

        public static final int demo_add_group = 2131231300;

        public static final int demo_back = 2131231301;

        public static final int demo_cancel_account_red_icon = 2131231302;

        public static final int demo_checkbox_unselect_bg = 2131231303;

        public static final int demo_community_not_selected = 2131231304;

        public static final int demo_contact_not_selected = 2131231305;

        public static final int demo_conversation_not_selected = 2131231306;

        /**
         * The _light, _lively and _serious variants are separate resources with their own IDs.
         * Choosing among them is left to the caller or the theme, not to this class.
         */
        public static final int demo_ic_logo_light = 2131231307;

        public static final int demo_ic_logo_lively = 2131231308;

        public static final int demo_ic_logo_serious = 2131231309;

        public static final int demo_login_language_arrow_light = 2131231310;

        public static final int demo_login_language_arrow_lively = 2131231311;

        public static final int demo_login_language_arrow_serious = 2131231312;

        public static final int demo_login_language_icon_light = 2131231313;

        public static final int demo_login_language_icon_lively = 2131231314;

        public static final int demo_login_language_icon_serious = 2131231315;

        public static final int demo_login_select_list = 2131231316;

        /**
         * R$id.demo_login_style_icon (2131362213) has the same name but is a view ID, not this image.
         * Both are ints, so swapping them compiles and fails only at run time.
         */
        public static final int demo_login_style_icon = 2131231317;

        public static final int demo_login_theme_icon_light = 2131231318;

        public static final int demo_login_theme_icon_lively = 2131231319;

        public static final int demo_login_theme_icon_serious = 2131231320;

        public static final int demo_main_tab_community_selected_light = 2131231321;

        public static final int demo_main_tab_community_selected_lively = 2131231322;

        public static final int demo_main_tab_community_selected_serious = 2131231323;

        public static final int demo_main_tab_contact_selected_light = 2131231324;

        public static final int demo_main_tab_contact_selected_lively = 2131231325;

        public static final int demo_main_tab_contact_selected_serious = 2131231326;

        public static final int demo_main_tab_conversation_selected_light = 2131231327;

        public static final int demo_main_tab_conversation_selected_lively = 2131231328;

        public static final int demo_main_tab_conversation_selected_serious = 2131231329;

        public static final int demo_main_tab_profile_selected_light = 2131231330;

        public static final int demo_main_tab_profile_selected_lively = 2131231331;

        public static final int demo_main_tab_profile_selected_serious = 2131231332;

        public static final int demo_minimalist_recent_calls_not_selected = 2131231333;

        public static final int demo_minimalist_recent_calls_selected = 2131231334;

        public static final int demo_overseas_main_tab_contact_normal_bg = 2131231335;

        public static final int demo_overseas_main_tab_contact_selected_bg = 2131231336;

        public static final int demo_overseas_main_tab_conversation_normal = 2131231337;

        public static final int demo_overseas_main_tab_conversation_selected = 2131231338;

        public static final int demo_overseas_main_tab_settings_normal_bg = 2131231339;

        public static final int demo_overseas_main_tab_settings_selected_bg = 2131231340;

        public static final int demo_permission_icon_camera = 2131231341;

        public static final int demo_permission_icon_file = 2131231342;

        public static final int demo_permission_icon_mic = 2131231343;

        public static final int demo_phone_login_logo_light = 2131231344;

        public static final int demo_phone_login_logo_lively = 2131231345;

        public static final int demo_phone_login_logo_serious = 2131231346;

        public static final int demo_profile_button_border = 2131231347;

        public static final int demo_profile_not_selected = 2131231348;

        public static final int demo_recent_calls_not_selected_light = 2131231349;

        public static final int demo_recent_calls_not_selected_lively = 2131231350;

        public static final int demo_recent_calls_not_selected_serious = 2131231351;

        public static final int demo_recent_calls_selected_light = 2131231352;

        public static final int demo_recent_calls_selected_lively = 2131231353;

        public static final int demo_recent_calls_selected_serious = 2131231354;

        public static final int demo_search_bg = 2131231355;

        public static final int demo_search_icon = 2131231356;

        public static final int demo_shape_side_bar_bg = 2131231357;

        public static final int demo_theme_select_bg_light = 2131231358;

        public static final int demo_theme_select_bg_lively = 2131231359;

        public static final int demo_theme_select_bg_serious = 2131231360;

        public static final int demo_title_bar_more_light = 2131231361;

        public static final int demo_title_bar_more_lively = 2131231362;

        public static final int demo_title_bar_more_serious = 2131231363;

        public static final int edit = 2131231370;

        public static final int edit_cursor = 2131231371;

        public static final int edit_text_bg = 2131231373;

        public static final int editor_border_gray = 2131231374;

        public static final int gray_btn_bg = 2131231382;

        public static final int group_icon = 2131231396;

        public static final int ic_about_us = 2131231413;

        public static final int ic_add = 2131231414;

        public static final int ic_add_friend = 2131231415;

        public static final int ic_add_group = 2131231416;

        public static final int ic_agreement = 2131231417;

        public static final int ic_auth_add = 2131231419;

        public static final int ic_auth_back = 2131231420;

        public static final int ic_auth_caret_down = 2131231421;

        public static final int ic_auth_checkmark = 2131231422;

        public static final int ic_auth_close = 2131231423;

        public static final int ic_auth_code = 2131231424;

        public static final int ic_auth_eye_off = 2131231425;

        public static final int ic_auth_flash = 2131231426;

        public static final int ic_auth_flash2 = 2131231427;

        public static final int ic_auth_lock = 2131231428;

        public static final int ic_auth_mail = 2131231429;

        public static final int ic_auth_user = 2131231430;

        public static final int ic_card = 2131231435;

        public static final int ic_change_account = 2131231436;

        public static final int ic_check = 2131231439;

        public static final int ic_contact_join_group = 2131231442;

        public static final int ic_contact_us = 2131231443;

        public static final int ic_create_group = 2131231444;

        public static final int ic_exit = 2131231447;

        public static final int ic_garbage_can = 2131231449;

        public static final int ic_launcher = 2131231452;

        public static final int ic_notice = 2131231467;

        public static final int ic_pad = 2131231471;

        public static final int ic_pc = 2131231474;

        public static final int ic_personal_member = 2131231475;

        public static final int ic_phone = 2131231476;

        public static final int ic_phone_3 = 2131231477;

        public static final int ic_phone_call = 2131231478;

        public static final int ic_plus = 2131231481;

        public static final int ic_privacy = 2131231482;

        public static final int ic_qr_code = 2131231483;

        public static final int ic_search_channel = 2131231485;

        public static final int ic_service_url = 2131231490;

        public static final int ic_setting = 2131231491;

        public static final int ic_star = 2131231492;

        public static final int ic_tab_contacts = 2131231493;

        public static final int ic_tab_me = 2131231494;

        public static final int ic_tab_msg = 2131231495;

        public static final int ic_unknown_device = 2131231497;

        public static final int item_selected_border = 2131231512;

        public static final int launch_background = 2131231513;

        public static final int layout_loading = 2131231516;

        public static final int live_normal = 2131231518;

        public static final int live_selected = 2131231519;

        public static final int loading_animation = 2131231520;

        /**
         * loading_image0 to loading_image7 hold the consecutive values 2131231521 to 2131231528, but
         * nothing here guarantees that numbering. Refer to each frame by name instead of adding an
         * offset to the first.
         */
        public static final int loading_image0 = 2131231521;

        public static final int loading_image1 = 2131231522;

        public static final int loading_image2 = 2131231523;

        public static final int loading_image3 = 2131231524;

        public static final int loading_image4 = 2131231525;

        public static final int loading_image5 = 2131231526;

        public static final int loading_image6 = 2131231527;

        public static final int loading_image7 = 2131231528;

        public static final int login_demo_auth_bt = 2131231529;

        public static final int login_demo_btn_normal = 2131231530;

        public static final int login_demo_btn_press = 2131231531;

        public static final int login_demo_check_cus = 2131231532;

        public static final int login_demo_close = 2131231533;

        public static final int login_demo_uncheck_cus = 2131231534;

        public static final int login_im_bg_light = 2131231535;

        public static final int login_im_bg_lively = 2131231536;

        public static final int login_im_bg_serious = 2131231537;

        public static final int login_input_bg = 2131231538;

        public static final int logo_bottom = 2131231539;

        public static final int logo_sub_title = 2131231540;

        public static final int logo_title = 2131231541;

        public static final int my_cursor = 2131231576;

        public static final int nagetive_btn_bg = 2131231577;

        /**
         * phone and ic_phone (2131231476) are different drawables, so one cannot stand in for the
         * other by ID.
         */
        public static final int phone = 2131231603;

        public static final int popu_dialog_bg = 2131231612;

        public static final int positive_btn_bg = 2131231614;

        public static final int positive_btn_normal_bg = 2131231615;

        public static final int positive_btn_pressed_bg = 2131231616;

        public static final int privacy_agree_btn_bg = 2131231617;

        public static final int privacy_dialog_bg = 2131231618;

        public static final int progress_my_task = 2131231619;

        public static final int refresh = 2131231626;

        public static final int refresh2 = 2131231627;

        public static final int selector_item_theme = 2131231643;

        public static final int selector_list_item = 2131231644;

        public static final int selector_list_item_theme_border2 = 2131231646;

        public static final int sl_auth_checkbox = 2131231661;

        public static final int tab_badge_bg = 2131231672;

        public static final int tab_item_active_bg = 2131231673;

        public static final int theme_select_item_bg = 2131231677;

        public static final int theme_style_setting_about_light = 2131231678;

        public static final int theme_style_setting_about_lively = 2131231679;

        public static final int theme_style_setting_about_serious = 2131231680;

        public static final int theme_style_setting_bg_light = 2131231681;

        public static final int theme_style_setting_bg_lively = 2131231682;

        public static final int theme_style_setting_bg_serious = 2131231683;

        public static final int theme_style_setting_im_light = 2131231684;

        public static final int theme_style_setting_im_lively = 2131231685;

        public static final int theme_style_setting_im_serious = 2131231686;

        public static final int title_bar_left_icon = 2131231687;

        public static final int trans_bg = 2131231690;

        public static final int white_button_border = 2131231728;
    }

    /**
     * View and item IDs. findViewById searches only the hierarchy it is called on and returns null
     * when no view there carries the ID. An ID declared in one layout is therefore not found after
     * inflating another.
     */
    public static final class id {
        private id() {
        }

        /**
         * These values are compile-time constants copied into callers, so a changed value reaches only
         * code that is compiled again.
         */
        public static final int Tag_New_Message_Remind = 2131361815;

        public static final int Tag_Profile_Custom_card = 2131361816;

        public static final int Tag_Profile_Custom_lock = 2131361817;

        public static final int Tag_Profile_Custom_qrcode = 2131361818;

        public static final int Tag_Profile_Custom_sappid = 2131361819;

        public static final int Tag_Profile_Custom_sphone = 2131361820;

        public static final int Tag_only_login_by_code = 2131361824;

        /**
         * R$string.about_im (2131820858) has the same name but is a different resource; this one holds
         * 2131361828. Passing one where the other is expected compiles because both are ints.
         */
        public static final int about_im = 2131361828;

        public static final int about_im_lv = 2131361829;

        public static final int about_im_privacy_lv = 2131361830;

        public static final int about_im_title_bar = 2131361831;

        public static final int about_layout_grid = 2131361832;

        public static final int about_logo = 2131361833;

        public static final int about_sdk_version_lv = 2131361834;

        public static final int about_statement_lv = 2131361835;

        public static final int about_title_bar = 2131361836;

        public static final int about_user_agreement_lv = 2131361837;

        public static final int account_title_bar = 2131361873;

        public static final int add_account_line = 2131361898;

        public static final int bottom_line_1 = 2131361961;

        public static final int brand_icon = 2131361964;

        public static final int brand_icon_container = 2131361965;

        public static final int brand_name = 2131361966;

        public static final int brand_ring = 2131361967;

        /**
         * btnDelete (2131361969) and btn_delete (2131361991) are separate IDs, as are btnSwitch and
         * btn_switch. A view declared with one is not found by the other.
         */
        public static final int btnDelete = 2131361969;

        public static final int btnSwitch = 2131361973;

        public static final int btn_add = 2131361984;

        public static final int btn_add_account = 2131361985;

        public static final int btn_back = 2131361986;

        public static final int btn_cancel = 2131361987;

        public static final int btn_delete = 2131361991;

        public static final int btn_eye_confirm = 2131361992;

        public static final int btn_eye_login = 2131361993;

        public static final int btn_eye_new = 2131361994;

        public static final int btn_eye_reg = 2131361995;

        public static final int btn_login = 2131361997;

        public static final int btn_login_code_submit = 2131361998;

        public static final int btn_login_submit = 2131361999;

        public static final int btn_next = 2131362002;

        public static final int btn_ok = 2131362003;

        public static final int btn_phone_number_login = 2131362004;

        public static final int btn_reg_submit = 2131362006;

        public static final int btn_register_next = 2131362007;

        public static final int btn_remove = 2131362008;

        public static final int btn_save = 2131362010;

        public static final int btn_submit = 2131362014;

        public static final int btn_switch = 2131362015;

        public static final int btn_upload = 2131362016;

        public static final int cancel_account_lv = 2131362023;

        public static final int cbRememberPass = 2131362034;

        public static final int cb_agree = 2131362035;

        public static final int cb_fast = 2131362036;

        public static final int cb_remember_pwd = 2131362037;

        public static final int change_account_btn = 2131362045;

        public static final int change_email = 2131362046;

        public static final int change_phone = 2131362047;

        public static final int close = 2131362089;

        public static final int content_layout = 2131362135;

        public static final int conversation_btn_group = 2131362142;

        public static final int copy_uid_btn = 2131362169;

        public static final int current_device_row = 2131362188;

        public static final int demo_login_language = 2131362211;

        public static final int demo_login_style_arrow = 2131362212;

        /**
         * R$drawable.demo_login_style_icon (2131231317) has the same name. This value identifies a
         * view and cannot be passed to setImageResource.
         */
        public static final int demo_login_style_icon = 2131362213;

        public static final int demo_login_style_tv = 2131362214;

        public static final int demo_login_theme = 2131362215;

        public static final int demo_select_title_bar = 2131362216;

        public static final int description = 2131362218;

        public static final int device_row = 2131362224;

        public static final int dialog_cancel_btn = 2131362226;

        public static final int dialog_content = 2131362227;

        public static final int dialog_editor = 2131362229;

        public static final int dialog_sure_btn = 2131362230;

        public static final int dialog_title = 2131362231;

        public static final int easy_progress_bar = 2131362255;

        public static final int easy_progress_dialog_message = 2131362256;

        public static final int edit_code = 2131362271;

        public static final int edit_curr_code = 2131362276;

        public static final int edit_login_account = 2131362280;

        public static final int edit_login_password = 2131362281;

        public static final int edit_login_service_id = 2131362282;

        public static final int edit_name = 2131362284;

        public static final int edit_old_code = 2131362285;

        public static final int edit_password = 2131362286;

        public static final int edit_re_password = 2131362288;

        public static final int edit_register_account = 2131362289;

        public static final int edit_register_code = 2131362290;

        public static final int edit_register_nickname = 2131362291;

        public static final int edit_register_password = 2131362292;

        public static final int edit_service_id = 2131362296;

        public static final int edit_service_name = 2131362297;

        public static final int edit_url = 2131362300;

        public static final int et_account = 2131362324;

        public static final int et_code = 2131362325;

        public static final int et_confirm_pwd = 2131362326;

        public static final int et_curr_code = 2131362327;

        public static final int et_id = 2131362328;

        public static final int et_login_account = 2131362329;

        public static final int et_login_code = 2131362330;

        public static final int et_login_code_account = 2131362331;

        public static final int et_login_pwd = 2131362332;

        public static final int et_new_code = 2131362333;

        public static final int et_new_info = 2131362334;

        public static final int et_new_pwd = 2131362335;

        public static final int et_nickname = 2131362336;

        public static final int et_reg_account = 2131362337;

        public static final int et_reg_code = 2131362338;

        public static final int et_reg_pwd = 2131362339;

        public static final int et_signature = 2131362340;

        public static final int et_supplement = 2131362341;

        public static final int face_url_area = 2131362367;

        public static final int flAction = 2131362399;

        public static final int fl_check = 2131362400;

        public static final int flash_view = 2131362401;

        public static final int form_login_code = 2131362412;

        public static final int form_login_pwd = 2131362413;

        public static final int history_recycler_view = 2131362554;

        public static final int history_title = 2131362555;

        public static final int home_rtcube = 2131362558;

        public static final int icRefresh = 2131362562;

        public static final int iivIcon = 2131362579;

        public static final int im_about = 2131362582;

        public static final int im_titile_about = 2131362583;

        public static final int item_content = 2131362625;

        public static final int item_frame = 2131362626;

        public static final int item_id = 2131362628;

        public static final int item_nickname = 2131362633;

        public static final int item_signature = 2131362634;

        public static final int ivRight = 2131362645;

        public static final int iv_account_icon = 2131362647;

        public static final int iv_arrow_profile = 2131362648;

        public static final int iv_avatar = 2131362649;

        public static final int iv_check = 2131362650;

        public static final int iv_curr_icon = 2131362652;

        public static final int iv_device_icon = 2131362653;

        public static final int iv_login_account_icon = 2131362660;

        public static final int iv_login_code_account_icon = 2131362661;

        public static final int iv_logon = 2131362662;

        public static final int iv_new_icon = 2131362664;

        public static final int iv_reg_account_icon = 2131362667;

        public static final int language_area = 2131362689;

        public static final int layoutCustomSetting = 2131362692;

        public static final int layout_account = 2131362693;

        public static final int layout_agree = 2131362695;

        public static final int layout_reasons = 2131362699;

        public static final int layout_remember_pwd = 2131362700;

        /**
         * This is unrelated to R$color.line (2131100060) despite the shared name.
         */
        public static final int line = 2131362709;

        public static final int lineAutoHint = 2131362712;

        public static final int line_segment = 2131362715;

        public static final int llContainer = 2131362733;

        public static final int llInfo = 2131362737;

        public static final int llRefresh = 2131362746;

        public static final int llRoot = 2131362747;

        public static final int ll_curr_code = 2131362761;

        public static final int ll_curr_info = 2131362762;

        public static final int ll_old_phone = 2131362764;

        public static final int ll_settings_container = 2131362766;

        public static final int login_btn = 2131362773;

        public static final int login_layout = 2131362774;

        public static final int login_user = 2131362775;

        public static final int logo = 2131362776;

        public static final int logo_bg = 2131362777;

        public static final int logout_btn = 2131362778;

        public static final int main_navigation_bar = 2131362780;

        public static final int main_title_bar = 2131362781;

        public static final int main_title_left_group = 2131362782;

        public static final int main_title_left_icon = 2131362783;

        public static final int main_title_right_group = 2131362784;

        public static final int main_title_right_icon = 2131362785;

        public static final int main_title_text = 2131362786;

        public static final int me_avatar = 2131362812;

        public static final int me_id = 2131362813;

        public static final int me_id_line = 2131362814;

        public static final int me_name = 2131362815;

        public static final int me_profile_card = 2131362816;

        public static final int me_sign = 2131362817;

        public static final int menu_add_friend = 2131362821;

        public static final int menu_add_group = 2131362822;

        public static final int menu_create_group = 2131362825;

        public static final int menu_subscribe = 2131362830;

        public static final int message_read_setting_area = 2131362843;

        public static final int message_read_setting_text = 2131362844;

        public static final int message_read_status_subtitle = 2131362845;

        public static final int message_read_switch = 2131362846;

        public static final int modify_account_lv = 2131362860;

        public static final int modify_allow_type = 2131362861;

        public static final int modify_birthday_lv = 2131362862;

        public static final int modify_gender_lv = 2131362865;

        public static final int modify_nick_name_lv = 2131362871;

        public static final int modify_signature_lv = 2131362872;

        /**
         * modify_style and modify_theme also exist in R$string with other values (2131821700 and
         * 2131821701). The ones here identify views or items, not text.
         */
        public static final int modify_style = 2131362873;

        public static final int modify_theme = 2131362875;

        public static final int modify_user_icon_tv = 2131362876;

        /**
         * This is not R$attr.name (2130969597). It holds 2131362952 and names a view, not a styleable
         * attribute.
         */
        public static final int name = 2131362952;

        public static final int notice_content = 2131362986;

        public static final int notice_content_extra = 2131362987;

        public static final int notice_layout = 2131362988;

        public static final int nsv_content = 2131362992;

        public static final int other_setting_title_bar = 2131363008;

        public static final int pcrv_account_search = 2131363031;

        public static final int pcrv_add_friend_verify = 2131363032;

        public static final int pcrv_bind_device = 2131363034;

        public static final int pcrv_card_search = 2131363036;

        public static final int pcrv_change_password = 2131363037;

        public static final int pcrv_check_update = 2131363038;

        public static final int pcrv_clear_cache = 2131363039;

        public static final int pcrv_contact_us = 2131363040;

        public static final int pcrv_devices = 2131363043;

        public static final int pcrv_email = 2131363044;

        public static final int pcrv_logout = 2131363046;

        public static final int pcrv_notification = 2131363047;

        public static final int pcrv_only_code_login = 2131363048;

        public static final int pcrv_phone = 2131363049;

        public static final int pcrv_phone_search = 2131363050;

        public static final int pcrv_privacy_policy = 2131363051;

        public static final int pcrv_qrcode_search = 2131363052;

        public static final int pcrv_rate_us = 2131363053;

        public static final int pcrv_switch_account = 2131363056;

        public static final int pcrv_user_agreement = 2131363059;

        public static final int pcrv_version = 2131363060;

        public static final int pop_menu_list = 2131363076;

        public static final int privacy_title_bar = 2131363085;

        public static final int profile_header_layout = 2131363087;

        public static final int profile_view = 2131363091;

        public static final int progress_bar = 2131363092;

        public static final int progress_layout = 2131363097;

        public static final int progress_txt = 2131363098;

        public static final int recycler_view = 2131363134;

        public static final int restart = 2131363162;

        public static final int rl_about = 2131363179;

        public static final int rl_bottom = 2131363180;

        public static final int rl_line_route = 2131363182;

        public static final int rl_privacy = 2131363183;

        public static final int rl_security = 2131363184;

        public static final int rl_settings = 2131363185;

        public static final int row_avatar = 2131363190;

        public static final int rv_reasons = 2131363192;

        public static final int scan = 2131363198;

        public static final int screen_login = 2131363200;

        public static final int screen_register = 2131363201;

        public static final int security = 2131363229;

        public static final int security_title_bar = 2131363230;

        public static final int select_style = 2131363239;

        public static final int select_theme = 2131363240;

        public static final int selected_icon = 2131363246;

        public static final int self_account = 2131363249;

        public static final int self_account_tag = 2131363250;

        public static final int self_detail_area = 2131363251;

        public static final int self_detail_title_bar = 2131363252;

        public static final int self_icon = 2131363255;

        public static final int self_infomation_collection_lv = 2131363256;

        public static final int self_nick_name = 2131363257;

        public static final int self_signature = 2131363260;

        public static final int self_signature_tag = 2131363261;

        public static final int serverUrlView = 2131363268;

        /**
         * server_a to server_d run from 2131363269 to 2131363272 in order, yet each should be named
         * directly rather than computed from server_a, because the numbering comes from the resource
         * tooling.
         */
        public static final int server_a = 2131363269;

        public static final int server_b = 2131363270;

        public static final int server_c = 2131363271;

        public static final int server_d = 2131363272;

        public static final int setting = 2131363281;

        public static final int show_recent_calls = 2131363296;

        public static final int siIcon = 2131363297;

        public static final int spinner = 2131363311;

        public static final int status_bar_view = 2131363336;

        public static final int strength_bar = 2131363339;

        public static final int style_layout = 2131363341;

        public static final int style_recycler_view = 2131363342;

        public static final int style_select_layout = 2131363343;

        public static final int style_subtitle = 2131363344;

        public static final int style_title = 2131363345;

        public static final int sub_tab_code = 2131363347;

        public static final int sub_tab_code_indicator = 2131363348;

        public static final int sub_tab_pwd = 2131363349;

        public static final int sub_tab_pwd_indicator = 2131363350;

        public static final int subtitle_view = 2131363353;

        public static final int switch_hint_card = 2131363355;

        public static final int tab_icon = 2131363357;

        public static final int tab_list = 2131363359;

        public static final int tab_login = 2131363360;

        public static final int tab_register = 2131363361;

        public static final int tab_slider = 2131363362;

        public static final int tab_text = 2131363363;

        public static final int theme_recycler_view = 2131363417;

        public static final int theme_select_layout = 2131363418;

        public static final int theme_style = 2131363419;

        public static final int theme_subtitle = 2131363420;

        public static final int theme_title = 2131363421;

        public static final int third_part_shared_lv = 2131363423;

        /**
         * The same ID can appear in several layouts, or more than once in one layout. findViewById
         * then returns the first match in the hierarchy, so an ambiguous ID needs a narrower parent to
         * search from.
         */
        public static final int title = 2131363433;

        public static final int title_bar = 2131363435;

        public static final int title_layout = 2131363436;

        public static final int title_rtcube = 2131363437;

        public static final int title_view = 2131363440;

        public static final int top = 2131363443;

        public static final int top_tabs = 2131363448;

        public static final int tvAuto = 2131363479;

        public static final int tvCountdown = 2131363494;

        public static final int tvCurrent = 2131363497;

        public static final int tvDelay = 2131363498;

        public static final int tvDelete = 2131363499;

        /**
         * tvId, et_id and item_id are three different IDs. Finding a view needs the exact ID its
         * layout declares.
         */
        public static final int tvId = 2131363509;

        public static final int tvManual = 2131363519;

        public static final int tvMessage = 2131363521;

        /**
         * tvName (2131363526) and tv_name (2131363620) differ, as do tvTitle (2131363555) and tv_title
         * (2131363655).
         */
        public static final int tvName = 2131363526;

        public static final int tvRefresh = 2131363540;

        public static final int tvServer = 2131363547;

        public static final int tvSubTitle = 2131363551;

        public static final int tvTitle = 2131363555;

        public static final int tvType = 2131363560;

        public static final int tvUrl = 2131363570;

        public static final int tv_back_to_login = 2131363573;

        public static final int tv_clear_device = 2131363575;

        public static final int tv_code_login = 2131363576;

        public static final int tv_confirm_hint = 2131363577;

        public static final int tv_curr_account = 2131363580;

        public static final int tv_curr_code_label = 2131363581;

        public static final int tv_current_id = 2131363582;

        public static final int tv_desc = 2131363584;

        public static final int tv_device_name = 2131363586;

        public static final int tv_forget = 2131363593;

        public static final int tv_forget_pwd = 2131363594;

        public static final int tv_get_code = 2131363595;

        public static final int tv_get_code_login = 2131363596;

        public static final int tv_get_code_reg = 2131363597;

        public static final int tv_get_curr_code = 2131363598;

        public static final int tv_get_new_code = 2131363599;

        public static final int tv_get_old_code = 2131363600;

        public static final int tv_go_login = 2131363601;

        public static final int tv_go_register = 2131363602;

        public static final int tv_hint = 2131363603;

        public static final int tv_id_count = 2131363605;

        public static final int tv_in_use = 2131363606;

        public static final int tv_info = 2131363607;

        public static final int tv_login = 2131363610;

        public static final int tv_login_by_curr_phone_number = 2131363611;

        public static final int tv_main_desc = 2131363613;

        public static final int tv_main_title = 2131363614;

        public static final int tv_name = 2131363620;

        public static final int tv_new_code_label = 2131363621;

        public static final int tv_new_info_label = 2131363622;

        public static final int tv_nickname_count = 2131363624;

        public static final int tv_old_phone = 2131363626;

        public static final int tv_password_login = 2131363629;

        public static final int tv_phone_prefix = 2131363630;

        public static final int tv_reason = 2131363632;

        public static final int tv_scan = 2131363636;

        public static final int tv_service_id = 2131363638;

        public static final int tv_service_id1 = 2131363639;

        public static final int tv_service_id2 = 2131363640;

        public static final int tv_service_id3 = 2131363641;

        public static final int tv_signature_count = 2131363644;

        public static final int tv_spark = 2131363645;

        public static final int tv_strength_hint = 2131363647;

        public static final int tv_sub = 2131363648;

        public static final int tv_sub_hint = 2131363649;

        public static final int tv_subtitle = 2131363651;

        public static final int tv_switch_mode = 2131363652;

        public static final int tv_title = 2131363655;

        public static final int tv_title_main = 2131363656;

        public static final int tv_type_email = 2131363661;

        public static final int tv_type_phone = 2131363662;

        public static final int tv_version = 2131363663;

        public static final int tv_wave = 2131363665;

        public static final int unfreeze_add_friend = 2131363670;

        public static final int unread_view = 2131363679;

        public static final int user_nick_name_tv = 2131363692;

        public static final int user_status_layout = 2131363696;

        public static final int user_status_setting = 2131363697;

        public static final int user_status_subtitle = 2131363698;

        public static final int user_status_switch = 2131363699;

        public static final int vStatus = 2131363701;

        public static final int vStatusHalo = 2131363702;

        public static final int view_pager = 2131363732;

        public static final int wallet = 2131363742;

        public static final int webview_title = 2131363744;

        public static final int wv_view = 2131363750;
    }

    /**
     * Layout resource IDs, passed to setContentView or LayoutInflater. Inflating a layout creates only
     * the views it declares, so R$id lookups succeed only for IDs inside the layout actually inflated.
     */
    public static final class layout {
        private layout() {
        }

        /**
         * These values are compile-time constants copied into callers; change one and only code that
         * is compiled again sees it.
         */
        public static final int activity_about_im = 2131558428;

        public static final int activity_about_us_new = 2131558429;

        /**
         * Plain and _new layouts, such as activity_account_list and activity_account_list_new, are
         * separate resources. Swapping one for the other changes which view IDs exist after inflation.
         */
        public static final int activity_account_list = 2131558430;

        public static final int activity_account_list_new = 2131558431;

        public static final int activity_auth = 2131558433;

        public static final int activity_bind_new = 2131558437;

        public static final int activity_change_password_new = 2131558440;

        public static final int activity_change_phone = 2131558441;

        public static final int activity_device_management_new = 2131558443;

        public static final int activity_forget_pass = 2131558446;

        public static final int activity_forget_password_new = 2131558447;

        public static final int activity_login = 2131558453;

        public static final int activity_login_by_code = 2131558454;

        public static final int activity_new_edit_id = 2131558463;

        public static final int activity_new_edit_nickname = 2131558464;

        public static final int activity_new_edit_signature = 2131558465;

        public static final int activity_new_self_detail = 2131558466;

        public static final int activity_other_setting_new = 2131558470;

        public static final int activity_privacy_setting = 2131558473;

        public static final int activity_register = 2131558478;

        public static final int activity_report_chat = 2131558479;

        public static final int activity_reset_pass = 2131558480;

        public static final int activity_security_setting_new = 2131558483;

        public static final int activity_self_detail = 2131558484;

        public static final int activity_server_config = 2131558489;

        public static final int activity_server_id_add = 2131558490;

        public static final int activity_server_id_add_new = 2131558491;

        public static final int activity_server_id_select = 2131558492;

        public static final int activity_server_id_select_new = 2131558493;

        public static final int activity_server_url_list = 2131558494;

        public static final int activity_server_url_list_new = 2131558495;

        public static final int activity_setting = 2131558499;

        public static final int activity_setting_security = 2131558500;

        public static final int activity_splash = 2131558501;

        public static final int activity_theme_language_select = 2131558504;

        public static final int activity_unfreeze_add_friend = 2131558507;

        public static final int chat_security_notice_layout = 2131558580;

        public static final int demo_profile_minimalist_header_view_layout = 2131558710;

        public static final int dialog_auto_set_server_url_layout = 2131558726;

        public static final int dialog_device_bind_hint_layout = 2131558728;

        public static final int dialog_manual_init_server_url_layout = 2131558730;

        public static final int dialog_progress = 2131558733;

        public static final int dialog_server_url_layout = 2131558736;

        public static final int dialog_upgrade_layout = 2131558739;

        public static final int fragment_profile_new = 2131558762;

        public static final int im_about_grid_item = 2131558815;

        public static final int im_about_layout = 2131558816;

        public static final int item_report_reason = 2131558832;

        public static final int item_server_url_new = 2131558834;

        public static final int layout_account_item = 2131558835;

        public static final int layout_account_item_new = 2131558836;

        public static final int layout_device_item_new = 2131558840;

        public static final int layout_dialog = 2131558841;

        public static final int layout_ensure_dialog = 2131558842;

        public static final int layout_server_id_select_item = 2131558849;

        public static final int layout_server_id_select_item_new = 2131558850;

        public static final int layout_server_url_item = 2131558851;

        public static final int layout_theme_select_item = 2131558852;

        public static final int login_for_dev_activity = 2131558855;

        public static final int main_activity = 2131558856;

        public static final int main_classic_bottom_tab_item_layout = 2131558857;

        public static final int main_menu_pop_layout = 2131558858;

        public static final int main_minimalist_bottom_tab_item_layout = 2131558859;

        /**
         * The minimalist_ layouts are distinct from their counterparts without the prefix. For
         * example, minimalist_profile_layout is 2131558934 while profile_layout is 2131559024.
         */
        public static final int minimalist_activity_about_im = 2131558895;

        public static final int minimalist_activity_self_detail = 2131558897;

        public static final int minimalist_profile_fragment = 2131558933;

        public static final int minimalist_profile_layout = 2131558934;

        public static final int minimalist_profile_settings_about_im = 2131558935;

        public static final int minimalist_profile_settings_allow_type = 2131558936;

        public static final int minimalist_profile_settings_recent_calls = 2131558937;

        public static final int minimalist_profile_settings_select_style = 2131558938;

        public static final int minimalist_profile_settings_select_theme = 2131558939;

        public static final int minimalist_profile_status_layout = 2131558940;

        public static final int overseas_main_activity = 2131559009;

        public static final int pop_menu_layout = 2131559016;

        public static final int profile_about_activity = 2131559020;

        public static final int profile_fragment = 2131559022;

        public static final int profile_layout = 2131559024;

        public static final int profile_settings_about_im = 2131559025;

        public static final int profile_settings_allow_type = 2131559026;

        public static final int profile_settings_recent_calls = 2131559027;

        public static final int profile_settings_security = 2131559028;

        public static final int profile_settings_select_style = 2131559029;

        public static final int profile_settings_select_theme = 2131559030;

        public static final int profile_settings_setting = 2131559031;

        public static final int profile_settings_wallet = 2131559032;

        public static final int profile_status_layout = 2131559033;

        public static final int theme_style_layout = 2131559074;

        public static final int view_new_profile_halos = 2131559079;

        public static final int view_server_url = 2131559084;
    }

    /**
     * Mipmap resource IDs, read through Resources like drawables. Each value is a key, not an image.
     */
    public static final class mipmap {
        private mipmap() {
        }

        public static final int actionbar_dark_back_icon = 2131623936;

        public static final int close_icon = 2131623941;

        public static final int dialog_toast_bg = 2131623943;

        public static final int head_default = 2131623944;

        public static final int ic_contact_tab_checked = 2131623950;

        public static final int ic_contact_tab_unchecked = 2131623951;

        public static final int ic_conversation_tab_checked = 2131623952;

        public static final int ic_conversation_tab_unchecked = 2131623953;

        public static final int ic_copy = 2131623954;

        public static final int ic_mine_tab_checked = 2131623958;

        public static final int ic_mine_tab_unchecked = 2131623959;

        public static final int ic_notification_avatar_default = 2131623960;

        public static final int ic_notification_avatar_group = 2131623961;

        public static final int ic_stat_notify_msg = 2131623968;

        public static final int icon_edit_delete = 2131623969;

        public static final int input_icon_code_0 = 2131623970;

        public static final int input_icon_delete = 2131623971;

        public static final int input_icon_password_0 = 2131623972;

        /**
         * The _0 and _1 variants are separate resources with adjacent values here. Reference each one
         * by name rather than deriving it by adding one.
         */
        public static final int input_icon_password_1 = 2131623973;

        public static final int input_icon_phone_0 = 2131623974;

        public static final int input_icon_phone_1 = 2131623975;

        public static final int input_icon_user_name_0 = 2131623976;

        public static final int input_icon_user_name_1 = 2131623977;

        public static final int input_icon_verify_0 = 2131623978;
    }

    /**
     * Raw resource IDs, readable as streams through Resources.openRawResource.
     */
    public static final class raw {
        private raw() {
        }

        public static final int new_message = 2131755009;

        public static final int private_ring = 2131755010;
    }

    /**
     * String resource IDs. An ID is not text: TextView.setText(int) looks up the resource, while
     * turning the int into a String shows the number itself, such as 2131820887 instead of the
     * app_name text.
     */
    public static final class string {
        private string() {
        }

        /**
         * These values are compile-time constants copied into callers, so a changed value reaches only
         * code that is compiled again. R$id.about_im (2131361828) shares this name but identifies a
         * view.
         */
        public static final int about_im = 2131820858;

        public static final int account = 2131820862;

        public static final int account_hint = 2131820863;

        public static final int add_friend = 2131820866;

        public static final int add_group = 2131820868;

        public static final int add_rule = 2131820874;

        public static final int agree = 2131820876;

        public static final int allow_type_allow_any = 2131820880;

        public static final int allow_type_deny_any = 2131820881;

        public static final int allow_type_need_confirm = 2131820882;

        public static final int app_name = 2131820887;

        public static final int app_title = 2131820888;

        public static final int app_title_content = 2131820889;

        public static final int appkit_recent_calls_tab_name = 2131820891;

        public static final int appkit_show_recent_calls = 2131820892;

        public static final int background_tip = 2131820901;

        public static final int button_enter = 2131820922;

        public static final int button_login = 2131820923;

        public static final int call_nos = 2131820928;

        public static final int call_notification = 2131820929;

        public static final int call_time_out = 2131820930;

        /**
         * call_time_out (2131820930) and call_timeout (2131820931) are two separate strings, not
         * aliases.
         */
        public static final int call_timeout = 2131820931;

        public static final int cancel_account = 2131820934;

        public static final int cancel_account_alert_tip = 2131820935;

        public static final int cancel_account_error_msg = 2131820936;

        public static final int cancel_account_successful = 2131820937;

        public static final int cancel_account_tip = 2131820938;

        public static final int change_style = 2131820946;

        public static final int change_theme = 2131820947;

        public static final int chat_security_warning = 2131821006;

        public static final int chat_security_warning_report = 2131821007;

        public static final int contact_title = 2131821197;

        public static final int conversation_title = 2131821245;

        public static final int create_chat_room = 2131821252;

        public static final int create_community = 2131821253;

        public static final int create_group_chat = 2131821255;

        public static final int create_private_group = 2131821256;

        public static final int debug_mode_summary = 2131821272;

        public static final int demo_about_im = 2131821281;

        public static final int demo_about_sdk_version = 2131821282;

        public static final int demo_account_tag = 2131821283;

        public static final int demo_area_code_title = 2131821284;

        public static final int demo_buying_guidelines = 2131821285;

        public static final int demo_buying_tips = 2131821286;

        public static final int demo_choose_avatar = 2131821287;

        public static final int demo_contact_us = 2131821288;

        public static final int demo_i_know = 2131821289;

        public static final int demo_im_flagship = 2131821290;

        public static final int demo_im_flagship_edition_update_tip = 2131821291;

        public static final int demo_im_privacy_agree = 2131821292;

        public static final int demo_im_privacy_dialog_tips = 2131821293;

        public static final int demo_im_privacy_refuse_and_exit = 2131821294;

        /**
         * Text read through getString follows the locale of the Resources it comes from. A String
         * saved before a language change keeps the old wording.
         */
        public static final int demo_language = 2131821295;

        public static final int demo_language_title = 2131821296;

        public static final int demo_login_chinese_mainland = 2131821297;

        public static final int demo_login_country_or_region_label = 2131821298;

        public static final int demo_login_mobile_phone_number = 2131821299;

        public static final int demo_login_verification_code_label = 2131821300;

        public static final int demo_message_read_switch_close_text = 2131821301;

        public static final int demo_message_read_switch_open_text = 2131821302;

        public static final int demo_message_read_switch_open_tip = 2131821303;

        public static final int demo_message_read_switch_title = 2131821304;

        public static final int demo_no_more_reminders = 2131821305;

        public static final int demo_no_status = 2131821306;

        public static final int demo_permission_camera_dialog_alert = 2131821307;

        public static final int demo_permission_camera_reason = 2131821308;

        public static final int demo_permission_camera_reason_title = 2131821309;

        public static final int demo_permission_mic_dialog_alert = 2131821310;

        public static final int demo_permission_mic_reason = 2131821311;

        public static final int demo_permission_mic_reason_title = 2131821312;

        public static final int demo_permission_storage_dialog_alert = 2131821313;

        public static final int demo_permission_storage_reason = 2131821314;

        public static final int demo_permission_storage_reason_title = 2131821315;

        public static final int demo_profile_back = 2131821316;

        public static final int demo_profile_detail = 2131821317;

        public static final int demo_profile_edit = 2131821318;

        public static final int demo_profile_user_id = 2131821319;

        public static final int demo_search = 2131821320;

        public static final int demo_self_detail_gender_female = 2131821321;

        public static final int demo_self_detail_gender_male = 2131821322;

        public static final int demo_self_detail_gender_unknown = 2131821323;

        public static final int demo_self_detail_modify_gender = 2131821324;

        public static final int demo_self_detail_modify_nickname = 2131821325;

        public static final int demo_self_detail_modify_nickname_rule = 2131821326;

        public static final int demo_self_detail_modify_signature = 2131821327;

        public static final int demo_signature_tag = 2131821328;

        public static final int demo_style_sub_title = 2131821329;

        public static final int demo_style_title = 2131821330;

        public static final int demo_tab_overseas_conversation_tab_text = 2131821331;

        public static final int demo_theme_light = 2131821332;

        public static final int demo_ui_sub_title = 2131821333;

        public static final int demo_ui_title = 2131821334;

        public static final int demo_user_status = 2131821335;

        public static final int demo_user_status_switch_off_text = 2131821336;

        public static final int demo_user_status_switch_on_text = 2131821337;

        public static final int demo_user_status_switch_title = 2131821338;

        public static final int dialog_device_bind_cancel = 2131821342;

        public static final int dialog_device_bind_confirm = 2131821343;

        public static final int dialog_device_bind_desc = 2131821344;

        public static final int dialog_device_bind_title = 2131821345;

        public static final int dialog_device_current = 2131821346;

        public static final int done = 2131821352;

        public static final int exit = 2131821361;

        public static final int expired_login_tip = 2131821363;

        public static final int failed_login_tip = 2131821369;

        public static final int get_verify_code = 2131821401;

        public static final int get_verify_code_error = 2131821402;

        public static final int head_update_failed = 2131821484;

        public static final int head_update_success = 2131821485;

        public static final int http_error_invalid = 2131821502;

        public static final int http_error_no_user = 2131821503;

        public static final int http_error_password = 2131821504;

        public static final int http_error_server = 2131821505;

        public static final int http_error_user = 2131821506;

        public static final int im_about_detail = 2131821513;

        public static final int im_about_known = 2131821514;

        public static final int im_about_subtitle_custom = 2131821515;

        public static final int im_about_subtitle_mau = 2131821516;

        public static final int im_about_subtitle_success = 2131821517;

        public static final int im_about_subtitle_time = 2131821518;

        public static final int im_about_title_custom = 2131821519;

        public static final int im_about_title_mau = 2131821520;

        public static final int im_about_title_success = 2131821521;

        public static final int im_about_title_time = 2131821522;

        public static final int im_privacy = 2131821523;

        public static final int im_privacy_tips = 2131821524;

        public static final int im_statement = 2131821525;

        public static final int im_statement_content = 2131821526;

        public static final int im_user_agreement = 2131821527;

        public static final int input_account = 2131821533;

        public static final int input_nickname = 2131821534;

        public static final int input_number = 2131821535;

        public static final int input_password = 2131821536;

        public static final int input_phone = 2131821537;

        public static final int input_phone_code = 2131821538;

        public static final int input_tip = 2131821539;

        public static final int input_verification = 2131821540;

        public static final int light_theme = 2131821596;

        public static final int live = 2131821601;

        public static final int lively_theme = 2131821606;

        public static final int living = 2131821607;

        public static final int login = 2131821611;

        public static final int login_agree_privacy_regulations = 2131821612;

        public static final int login_agree_privacy_regulations_summary = 2131821613;

        public static final int login_agree_self_infomation_collection_list = 2131821614;

        public static final int login_agree_third_part_shared_list = 2131821615;

        public static final int login_agree_user_agreement = 2131821616;

        public static final int login_error_email_format = 2131821617;

        public static final int login_error_phone_format = 2131821618;

        public static final int login_fail_tip = 2131821619;

        public static final int login_has_account = 2131821621;

        public static final int login_hint_account = 2131821622;

        public static final int login_hint_password = 2131821623;

        public static final int login_im_error_no_permission = 2131821624;

        public static final int login_im_error_not_bound = 2131821625;

        public static final int login_im_error_params = 2131821626;

        public static final int login_im_fail_toast = 2131821627;

        public static final int login_im_loading = 2131821628;

        public static final int login_im_success = 2131821629;

        public static final int login_page_show = 2131821630;

        public static final int login_password_tips = 2131821631;

        public static final int login_send_code_success = 2131821632;

        public static final int login_sub_title = 2131821633;

        public static final int login_suc_tip = 2131821634;

        public static final int login_success = 2131821635;

        public static final int login_title = 2131821636;

        public static final int login_user_tips = 2131821637;

        public static final int logining = 2131821638;

        public static final int logout_tip = 2131821639;

        public static final int low_version = 2131821640;

        /**
         * Resources.getString(int, Object...) fills the placeholders in a format string. The number
         * and types of the arguments are fixed by the string resource, not by this ID.
         */
        public static final int mark_all_message_as_read_err_format = 2131821646;

        public static final int mark_all_message_as_read_succ = 2131821647;

        public static final int minimalist_tab_contacts_tab_text = 2131821675;

        public static final int minimalist_tab_settings_tab_text = 2131821676;

        public static final int modify_account = 2131821677;

        public static final int modify_birthday = 2131821678;

        public static final int modify_gender = 2131821680;

        public static final int modify_group_name = 2131821685;

        public static final int modify_language = 2131821693;

        public static final int modify_nick_name = 2131821694;

        public static final int modify_signature = 2131821699;

        /**
         * modify_style and modify_theme also exist in R$id (2131362873 and 2131362875). Those identify
         * views; these identify text.
         */
        public static final int modify_style = 2131821700;

        public static final int modify_theme = 2131821701;

        public static final int modify_user_icon = 2131821702;

        public static final int new_msg = 2131821747;

        public static final int new_msg_notification = 2131821748;

        public static final int nickname_empty = 2131821750;

        public static final int no_support_msg = 2131821756;

        public static final int not_retry_more = 2131821758;

        public static final int official_website = 2131821777;

        public static final int online = 2131821779;

        public static final int online_fail = 2131821780;

        public static final int password = 2131821785;

        public static final int password_login = 2131821786;

        public static final int permission_tip = 2131821793;

        public static final int phone_number = 2131821794;

        public static final int prepare_data = 2131821813;

        public static final int privacy_text = 2131821814;

        public static final int profile = 2131821816;

        public static final int register = 2131821855;

        public static final int register_account_tip = 2131821856;

        public static final int register_code_tip = 2131821857;

        public static final int register_failed = 2131821858;

        public static final int register_head_pic_tip = 2131821859;

        public static final int register_nick_name_tip = 2131821860;

        public static final int register_password_tip = 2131821861;

        public static final int register_success = 2131821862;

        public static final int registering = 2131821863;

        public static final int reject = 2131821864;

        public static final int repeat_login_tip = 2131821876;

        public static final int second = 2131821907;

        public static final int self_infomation_collection_list = 2131821909;

        public static final int send_verify_code = 2131821915;

        public static final int sending = 2131821917;

        public static final int serious_theme = 2131821918;

        public static final int set_head_image = 2131821920;

        public static final int start_conversation = 2131821951;

        public static final int stop_live = 2131821956;

        public static final int style_classic = 2131821957;

        public static final int style_minimalist = 2131821958;

        public static final int subscribe_official_account = 2131821960;

        public static final int tab_community_tab_text = 2131821965;

        public static final int tab_contact_tab_text = 2131821966;

        public static final int tab_conversation_tab_text = 2131821967;

        public static final int tab_profile_tab_text = 2131821968;

        public static final int test_custom_message = 2131821974;

        public static final int test_excluded_from_unread_count_action = 2131821975;

        public static final int third_part_shared_list = 2131821976;

        public static final int translation_target_language = 2131821991;

        public static final int unknow_error = 2131822045;

        public static final int upgrade_sure = 2131822048;

        public static final int uploading_pic = 2131822049;

        public static final int user_info_update_cancel = 2131822051;

        public static final int user_info_update_failed = 2131822052;

        public static final int user_info_update_success = 2131822053;

        public static final int verification_code = 2131822054;

        public static final int verify_code_fail = 2131822055;

        public static final int you_app = 2131822086;
    }

    /**
     * Style and theme IDs. A theme set on an activity affects only views inflated after it is applied.
     */
    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131886088;

        public static final int DemoLightTheme = 2131886336;

        public static final int DemoLivelyTheme = 2131886337;

        public static final int DemoSeriousTheme = 2131886338;

        public static final int Dialog = 2131886339;

        public static final int SplashTheme = 2131886406;

        public static final int Upload_Progress_Style = 2131886662;

        public static final int loading_dialog = 2131886874;

        public static final int login_show_text = 2131886875;

        public static final int login_show_text_title = 2131886876;

        public static final int tipDialog2 = 2131886881;
    }

    public static final class styleable {
        private styleable() {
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

    /**
     * XML resource IDs, readable as a parser through Resources.getXml.
     */
    public static final class xml {
        private xml() {
        }

        public static final int filepaths = 2132017153;

        public static final int network_config = 2132017154;
    }
}
