package com.calviro.im;

/**
 * View and item IDs. findViewById searches only the hierarchy it is called on and returns null
 * when no view there carries the ID. An ID declared in one layout is therefore not found after
 * inflating another.
 */
public final class R$id {
    private R$id() {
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
