package com.pelrira.wallet;

/**
 * Mipmap resource IDs, type 0x0e. Each value is an ID, not an image. Load them like drawables with
 * ContextCompat.getDrawable or setImageResource.
 */
public final class R$mipmap {
    public static final int arrow_down_black = 0x7f0e0001;
    
    public static final int arrow_down_white = 0x7f0e0002;
    
    public static final int arrow_right = 0x7f0e0003;
    
    public static final int close_icon_black = 0x7f0e0006;
    
    public static final int huangguan = 0x7f0e0009;
    
    public static final int ic_ali = 0x7f0e000a;
    
    public static final int ic_arrow__password_down = 0x7f0e000b;
    
    public static final int ic_bill_icon = 0x7f0e000c;
    
    public static final int ic_bill_picture = 0x7f0e000d;
    
    public static final int ic_input_del_2 = 0x7f0e0013;
    
    /**
     * ic_launcher here is 0x7f0e0014, while ic_launcher_background in R$drawable is 0x7f0802dd.
     * They share a prefix but differ in both type and value.
     */
    public static final int ic_launcher = 0x7f0e0014;
    
    public static final int ic_launcher_round = 0x7f0e0015;
    
    public static final int ic_operation_succeed = 0x7f0e001a;
    
    public static final int ic_pay_center_bill = 0x7f0e001b;
    
    public static final int ic_pay_center_change_password = 0x7f0e001c;
    
    public static final int ic_pay_center_set_password = 0x7f0e001d;
    
    public static final int ic_recharge_money_check = 0x7f0e001e;
    
    public static final int ic_recharge_phone = 0x7f0e001f;
    
    public static final int invoice_by_money = 0x7f0e002b;
    
    public static final int pay_alipay = 0x7f0e002d;
    
    public static final int pay_bank_card = 0x7f0e002e;
    
    public static final int pay_money = 0x7f0e002f;
    
    public static final int pay_wxpay = 0x7f0e0030;
    
    public static final int ping = 0x7f0e0031;
    
    public static final int rp_detail_top_bg = 0x7f0e0034;
    
    public static final int rp_head_icon = 0x7f0e0036;
    
    public static final int wallet_bg = 0x7f0e0039;
    
    public static final int wallet_usdt_icon = 0x7f0e003a;
    
    public static final int withdraw_copy = 0x7f0e003b;
    
    public static final int withdraw_switch = 0x7f0e003c;
    
    /**
     * The private constructor keeps this a holder of constants only.
     */
    private R$mipmap() {}
}
