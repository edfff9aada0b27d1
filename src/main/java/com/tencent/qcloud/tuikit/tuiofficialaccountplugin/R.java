package com.tencent.qcloud.tuikit.tuiofficialaccountplugin;

public final class R {

    private R() {}

    public static final class attr {
        public static final int official_reply_quote_text_color_other = 0x7f04040a;
        public static final int official_reply_quote_text_color_self = 0x7f04040b;

        private attr() {}
    }

    public static final class color {
        public static final int auth_accent = 0x7f06001d;
        public static final int auth_bg_0 = 0x7f060020;
        public static final int auth_bg_1 = 0x7f060021;
        public static final int auth_bg_2 = 0x7f060022;
        public static final int auth_bg_3 = 0x7f060023;
        public static final int auth_grad_center = 0x7f060027;
        public static final int auth_grad_end = 0x7f060028;
        public static final int auth_grad_start = 0x7f060029;
        public static final int auth_line = 0x7f06002a;
        public static final int auth_txt_1 = 0x7f06002b;
        public static final int auth_txt_2 = 0x7f06002c;
        public static final int auth_txt_3 = 0x7f06002d;
        public static final int color_config_btn_type = 0x7f0600b4;
        public static final int official_create_button_bg = 0x7f060215;
        public static final int official_divider_color = 0x7f060216;
        public static final int official_follow_bg = 0x7f060217;
        public static final int official_follow_text = 0x7f060218;
        public static final int official_following_bg = 0x7f060219;
        public static final int official_following_text = 0x7f06021a;
        public static final int official_green = 0x7f06021b;
        public static final int official_link_color = 0x7f06021c;
        public static final int official_message_bg = 0x7f06021d;
        public static final int official_message_text = 0x7f06021e;
        public static final int official_red = 0x7f06021f;
        public static final int official_reply_quote_text_color_other = 0x7f060220;
        public static final int official_reply_quote_text_color_self = 0x7f060221;
        public static final int official_subtitle_color = 0x7f060222;
        public static final int official_tab_bar_bg = 0x7f060223;

        private color() {}
    }

    public static final class drawable {
        public static final int add_icon = 0x7f08005b;
        public static final int bg_config_btn_item = 0x7f08008a;
        public static final int bg_new_contact_item_bottom = 0x7f0800a9;
        public static final int bg_new_contact_item_middle = 0x7f0800aa;
        public static final int bg_new_contact_item_single = 0x7f0800ab;
        public static final int bg_new_contact_item_top = 0x7f0800ac;
        public static final int contact_back_btn_bg = 0x7f0801c0;
        public static final int contact_chat_extension_title_bar_more_menu_light = 0x7f0801c6;
        public static final int contact_edit_card_bg = 0x7f0801cd;
        public static final int contact_edit_input_bg = 0x7f0801d0;
        public static final int contact_ic_back = 0x7f0801d7;
        public static final int contact_primary_btn_bg = 0x7f0801ed;
        public static final int contact_upload_avatar_bg = 0x7f0801f5;
        public static final int edit_icon = 0x7f08028c;
        public static final int group_icon = 0x7f0802a4;
        public static final int ic_official_search = 0x7f0802ed;
        public static final int official_account_default_avatar = 0x7f080367;
        public static final int official_account_download_button_bg = 0x7f080368;
        public static final int official_account_follow_bg = 0x7f080369;
        public static final int official_account_follow_icon = 0x7f08036a;
        public static final int official_account_following_icon = 0x7f08036b;
        public static final int official_account_ic_arrow_left = 0x7f08036c;
        public static final int official_account_ic_message = 0x7f08036d;
        public static final int official_account_image_close_bg = 0x7f08036f;
        public static final int official_account_image_top_rounded = 0x7f080370;
        public static final int official_account_message_bg = 0x7f080371;
        public static final int official_search_bar_bg = 0x7f080372;
        public static final int search_icon = 0x7f08038f;
        public static final int selector_config_btn_type = 0x7f080398;
        public static final int shape_input = 0x7f0803a5;
        public static final int shape_introduction_bg = 0x7f0803a6;
        public static final int shape_search = 0x7f0803a8;

        private drawable() {}
    }

    public static final class id {
        public static final int Tag_1 = 0x7f0a0016;
        public static final int Tag_clear = 0x7f0a001d;
        public static final int Tag_delete = 0x7f0a001e;
        public static final int Tag_edit = 0x7f0a001f;
        public static final int Tag_set_top = 0x7f0a0021;
        public static final int Tag_subscriber_num = 0x7f0a0022;
        public static final int back_btn = 0x7f0a0091;
        public static final int bg = 0x7f0a009d;
        public static final int btn_cancel = 0x7f0a00c3;
        public static final int btn_follow = 0x7f0a00cc;
        public static final int btn_submit = 0x7f0a00de;
        public static final int clImageHint = 0x7f0a0122;
        public static final int contact_item_layout = 0x7f0a0148;
        public static final int cv_follow = 0x7f0a0192;
        public static final int download_button = 0x7f0a01c3;
        public static final int editContent1 = 0x7f0a01d7;
        public static final int editContent2 = 0x7f0a01d8;
        public static final int editContent3 = 0x7f0a01d9;
        public static final int editName1 = 0x7f0a01da;
        public static final int editName2 = 0x7f0a01db;
        public static final int editName3 = 0x7f0a01dc;
        public static final int etContent = 0x7f0a020c;
        public static final int etDesc = 0x7f0a020e;
        public static final int etId = 0x7f0a020f;
        public static final int etName = 0x7f0a0212;
        public static final int imgv_delete = 0x7f0a0326;
        public static final int ivImage = 0x7f0a0353;
        public static final int ivPhoto = 0x7f0a0354;
        public static final int iv_avatar = 0x7f0a0359;
        public static final int iv_official_account_image = 0x7f0a0369;
        public static final int line = 0x7f0a0395;
        public static final int llOwnerAction = 0x7f0a03b6;
        public static final int llSubscriberAction = 0x7f0a03c1;
        public static final int llSubscriberNum = 0x7f0a03c2;
        public static final int loading_progress = 0x7f0a03d3;
        public static final int main = 0x7f0a03db;
        public static final int menu_create_channel = 0x7f0a0408;
        public static final int menu_my_channel = 0x7f0a040b;
        public static final int menu_search_channel = 0x7f0a040d;
        public static final int not_found_tip = 0x7f0a04a7;
        public static final int official_account_list_title_bar = 0x7f0a04b2;
        public static final int official_account_title_bar = 0x7f0a04b3;
        public static final int photo_view = 0x7f0a04fa;
        public static final int recycler_view = 0x7f0a053e;
        public static final int search_button = 0x7f0a058b;
        public static final int search_edit = 0x7f0a058d;
        public static final int status_bar_view = 0x7f0a0608;
        public static final int title_bar = 0x7f0a066b;
        public static final int tvConfig = 0x7f0a06a2;
        public static final int tvImageHint = 0x7f0a06b6;
        public static final int tvPickImage = 0x7f0a06d0;
        public static final int tvRemoveImage = 0x7f0a06d6;
        public static final int tvTypeLink1 = 0x7f0a06ea;
        public static final int tvTypeLink2 = 0x7f0a06eb;
        public static final int tvTypeLink3 = 0x7f0a06ec;
        public static final int tvTypeUser1 = 0x7f0a06ee;
        public static final int tvTypeUser2 = 0x7f0a06ef;
        public static final int tvTypeUser3 = 0x7f0a06f0;
        public static final int tv_description = 0x7f0a0701;
        public static final int tv_fans = 0x7f0a0707;
        public static final int tv_follow = 0x7f0a0708;
        public static final int tv_id = 0x7f0a0714;
        public static final int tv_introduction = 0x7f0a0718;
        public static final int tv_name = 0x7f0a0724;
        public static final int tv_official_account_content = 0x7f0a0729;
        public static final int tv_section_title = 0x7f0a0735;
        public static final int tv_submit = 0x7f0a0742;
        public static final int upload_avatar_btn = 0x7f0a0762;

        private id() {}
    }

    public static final class layout {
        public static final int activity_official_account_info = 0x7f0d0043;
        public static final int activity_official_account_list = 0x7f0d0044;
        public static final int create_official_account_activity = 0x7f0d0122;
        public static final int dialog_config_button_layout = 0x7f0d0147;
        public static final int my_official_account_activity = 0x7f0d0249;
        public static final int official_account_activity_image_browse = 0x7f0d025a;
        public static final int official_account_item = 0x7f0d025b;
        public static final int official_account_menu_pop_layout = 0x7f0d025c;
        public static final int official_account_message_adapter_content = 0x7f0d025d;
        public static final int official_account_recommendation_item = 0x7f0d025e;
        public static final int official_account_section_header = 0x7f0d025f;
        public static final int official_account_send_noticeactivity = 0x7f0d0260;
        public static final int search_official_account_activity = 0x7f0d0289;

        private layout() {}
    }

    public static final class string {
        public static final int official_account__no_storage_permission = 0x7f1104c1;
        public static final int official_account_channel_fans_count = 0x7f1104c2;
        public static final int official_account_download = 0x7f1104c3;
        public static final int official_account_download_success = 0x7f1104c4;
        public static final int official_account_find_official_channels = 0x7f1104c5;
        public static final int official_account_follow = 0x7f1104c6;
        public static final int official_account_following = 0x7f1104c7;
        public static final int official_account_load_official_account_info_failed = 0x7f1104c8;
        public static final int official_account_message = 0x7f1104c9;
        public static final int official_account_message_text = 0x7f1104ca;
        public static final int official_account_my_creations = 0x7f1104cb;
        public static final int official_account_my_followings = 0x7f1104cc;
        public static final int official_account_official_channel = 0x7f1104cd;
        public static final int official_account_share = 0x7f1104ce;
        public static final int official_account_share_official_account_text = 0x7f1104cf;

        private string() {}
    }

    public static final class style {
        public static final int TUIOfficialAccountLightTheme = 0x7f12015e;
        public static final int TUIOfficialAccountLivelyTheme = 0x7f12015f;
        public static final int TUIOfficialAccountSeriousTheme = 0x7f120160;

        private style() {}
    }
}
