package com.calviro.im;

/**
 * Drawable resource IDs, resolved through Resources or ContextCompat.getDrawable. An ID passed
 * where a drawable object or a color is expected is not converted automatically.
 */
public final class R$drawable {
    private R$drawable() {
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
