package com.pelrira.wallet;

/**
 * The index constants give positions inside the int arrays below, and each array holds R$attr IDs
 * in ascending order. Reordering an array without renumbering its indices makes TypedArray reads
 * return the wrong attribute.
 */
public final class R$styleable {
    public static final int FormInputView_describe = 0;
    
    public static final int FormInputView_hint = 1;
    
    public static final int FormInputView_isSelect = 2;
    
    public static final int FormInputView_required = 3;
    
    public static final int FormInputView_showRequired = 4;
    
    public static final int FormInputView_title = 5;
    
    /**
     * For example, FormInputView_title is 5, and FormInputView[5] is 0x7f040569, the value of
     * R$attr.title.
     */
    public static final int[] FormInputView = {0x7f04018a, 0x7f040216, 0x7f040321, 0x7f04045c, 0x7f0404a3, 0x7f040569};
    
    public static final int PayPwdView_border_color = 0;
    
    public static final int PayPwdView_count = 1;
    
    public static final int PayPwdView_dot_color = 2;
    
    public static final int[] PayPwdView = {0x7f04005d, 0x7f040150, 0x7f040193};
    
    public static final int SettingView_setting_isShowRightText = 0;
    
    public static final int SettingView_setting_isShowUnderLine = 1;
    
    public static final int SettingView_setting_leftIcon = 2;
    
    public static final int SettingView_setting_leftIconSize = 3;
    
    public static final int SettingView_setting_leftText = 4;
    
    public static final int SettingView_setting_leftTextMarginLeft = 5;
    
    public static final int SettingView_setting_rightIcon = 6;
    
    public static final int SettingView_setting_rightIconSize = 7;
    
    public static final int SettingView_setting_rightStyle = 8;
    
    public static final int SettingView_setting_rightText = 9;
    
    public static final int SettingView_setting_rightTextColor = 10;
    
    public static final int SettingView_setting_rightTextSize = 11;
    
    public static final int SettingView_setting_textColor = 12;
    
    public static final int SettingView_setting_textSize = 13;
    
    /**
     * This array has fourteen entries, matched by indices 0 to 13 above.
     */
    public static final int[] SettingView = {0x7f040481, 0x7f040482, 0x7f040489, 0x7f04048a, 0x7f04048b, 0x7f04048c, 0x7f04048f, 0x7f040490, 0x7f040491, 0x7f040492, 0x7f040493, 0x7f040494, 0x7f040495, 0x7f040496};
    
    private R$styleable() {}
}
