package com.calviro.im;

/**
 * Layout resource IDs, passed to setContentView or LayoutInflater. Inflating a layout creates only
 * the views it declares, so R$id lookups succeed only for IDs inside the layout actually inflated.
 */
public final class R$layout {
    private R$layout() {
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
