package com.pelrira.wallet;

/**
 * Dimension resource IDs, type 0x07. For example, 0x7f070054 splits into package 0x7f, type 0x07
 * and entry 0x0054. They hold no sizes; call Resources.getDimension or getDimensionPixelSize to
 * get pixels.
 */
public final class R$dimen {
    public static final int bg_radius_1 = 0x7f070054;
    
    public static final int bg_radius_2 = 0x7f070055;
    
    public static final int bg_radius_3 = 0x7f070056;
    
    public static final int common_button_height = 0x7f070082;
    
    public static final int common_button_margin = 0x7f070083;
    
    public static final int common_margin_left = 0x7f070084;
    
    public static final int common_margin_right = 0x7f070086;
    
    /**
     * Entries sort by name as text, not by number. dimen_100_dp gets entry 0x011d and dimen_10_dp
     * the next, 0x011e, so entry order says nothing about size.
     */
    public static final int dimen_100_dp = 0x7f07011d;
    
    public static final int dimen_10_dp = 0x7f07011e;
    
    public static final int dimen_115_dp = 0x7f07011f;
    
    public static final int dimen_118_dp = 0x7f070120;
    
    public static final int dimen_12_dp = 0x7f070124;
    
    public static final int dimen_13_dp = 0x7f070125;
    
    public static final int dimen_14_dp = 0x7f070126;
    
    public static final int dimen_15_dp = 0x7f070127;
    
    public static final int dimen_16_dp = 0x7f070128;
    
    public static final int dimen_18_dp = 0x7f07012b;
    
    public static final int dimen_1_dp = 0x7f07012c;
    
    public static final int dimen_20_dp = 0x7f07012d;
    
    public static final int dimen_23_dp = 0x7f070130;
    
    public static final int dimen_25_dp = 0x7f070131;
    
    public static final int dimen_26_dp = 0x7f070132;
    
    public static final int dimen_28_dp = 0x7f070133;
    
    public static final int dimen_30_dp = 0x7f070134;
    
    public static final int dimen_32_dp = 0x7f070136;
    
    public static final int dimen_3_dp = 0x7f070137;
    
    public static final int dimen_42_dp = 0x7f070138;
    
    public static final int dimen_46_dp = 0x7f070139;
    
    public static final int dimen_4_dp = 0x7f07013a;
    
    public static final int dimen_50_dp = 0x7f07013b;
    
    public static final int dimen_52_dp = 0x7f07013c;
    
    public static final int dimen_55_dp = 0x7f07013d;
    
    public static final int dimen_5_dp = 0x7f07013e;
    
    public static final int dimen_60_dp = 0x7f07013f;
    
    public static final int dimen_6_dp = 0x7f070140;
    
    public static final int dimen_7_dp = 0x7f070141;
    
    public static final int dimen_8_dp = 0x7f070143;
    
    public static final int dimen_9_dp = 0x7f070144;
    
    public static final int fragment_horizontal_margin = 0x7f07014c;
    
    public static final int fragment_vertical_margin = 0x7f07014d;
    
    public static final int image_contact_width_height = 0x7f070161;
    
    public static final int image_head_width_height = 0x7f070162;
    
    public static final int image_operate_margin = 0x7f070163;
    
    public static final int image_operate_width_height = 0x7f070164;
    
    public static final int line_height = 0x7f07016b;
    
    public static final int page_margin_left_right = 0x7f070263;
    
    public static final int page_title_bar_height = 0x7f070264;
    
    public static final int page_title_size = 0x7f070266;
    
    public static final int text_size_12 = 0x7f070296;
    
    public static final int text_size_13 = 0x7f070297;
    
    public static final int text_size_14 = 0x7f070298;
    
    public static final int text_size_16 = 0x7f070299;
    
    public static final int text_size_22 = 0x7f07029a;
    
    public static final int text_size_8 = 0x7f07029b;
    
    /**
     * verify_action_max_len and verify_name_max_len are dimension IDs as well. Any length they
     * give comes from the resolved resource, not from these ints.
     */
    public static final int verify_action_max_len = 0x7f0702bf;
    
    public static final int verify_name_max_len = 0x7f0702c0;
    
    /**
     * The private constructor keeps this a holder of constants only.
     */
    private R$dimen() {}
}
