package com.calviro.im;

/**
 * String resource IDs. An ID is not text: TextView.setText(int) looks up the resource, while
 * turning the int into a String shows the number itself, such as 2131820887 instead of the
 * app_name text.
 */
public final class R$string {
    private R$string() {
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
