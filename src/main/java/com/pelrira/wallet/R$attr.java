package com.pelrira.wallet;

/**
 * Attribute IDs, type 0x04. The arrays in R$styleable repeat these exact values. Changing one here
 * without its array entry breaks attribute lookup. Callers inline each value at compile time, so a
 * change needs every user rebuilt.
 */
public final class R$attr {
    public static final int border_color = 0x7f04005d;
    
    public static final int count = 0x7f040150;
    
    public static final int describe = 0x7f04018a;
    
    public static final int dot_color = 0x7f040193;
    
    public static final int hint = 0x7f040216;
    
    public static final int isSelect = 0x7f040321;
    
    public static final int required = 0x7f04045c;
    
    public static final int setting_isShowRightText = 0x7f040481;
    
    public static final int setting_isShowUnderLine = 0x7f040482;
    
    public static final int setting_leftIcon = 0x7f040489;
    
    public static final int setting_leftIconSize = 0x7f04048a;
    
    public static final int setting_leftText = 0x7f04048b;
    
    public static final int setting_leftTextMarginLeft = 0x7f04048c;
    
    public static final int setting_rightIcon = 0x7f04048f;
    
    public static final int setting_rightIconSize = 0x7f040490;
    
    public static final int setting_rightStyle = 0x7f040491;
    
    public static final int setting_rightText = 0x7f040492;
    
    public static final int setting_rightTextColor = 0x7f040493;
    
    public static final int setting_rightTextSize = 0x7f040494;
    
    public static final int setting_textColor = 0x7f040495;
    
    public static final int setting_textSize = 0x7f040496;
    
    public static final int showRequired = 0x7f0404a3;
    
    public static final int title = 0x7f040569;
    
    private R$attr() {}
}
