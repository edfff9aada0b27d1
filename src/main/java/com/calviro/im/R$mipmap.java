package com.calviro.im;

/**
 * Mipmap resource IDs, read through Resources like drawables. Each value is a key, not an image.
 */
public final class R$mipmap {
    private R$mipmap() {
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
