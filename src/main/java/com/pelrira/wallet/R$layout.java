package com.pelrira.wallet;

/**
 * Layout resource IDs, type 0x0d, for setContentView or LayoutInflater.inflate. All these
 * constants are plain ints, so passing one to findViewById compiles but finds nothing.
 */
public final class R$layout {
    public static final int activity_add_payment_method = 0x7f0d0020;
    
    /**
     * activity_bill and activity_bill2 are different layouts with different IDs. Moving a screen
     * between them means every view it looks up must exist in the new layout.
     */
    public static final int activity_bill = 0x7f0d0022;
    
    public static final int activity_bill2 = 0x7f0d0023;
    
    public static final int activity_bill_detail = 0x7f0d0024;
    
    public static final int activity_buy_cny = 0x7f0d0026;
    
    public static final int activity_cn_sale_order_detail = 0x7f0d002a;
    
    public static final int activity_main = 0x7f0d0037;
    
    public static final int activity_my_payment_method_list = 0x7f0d003b;
    
    public static final int activity_my_transaction_order_list = 0x7f0d003c;
    
    /**
     * activity_my_wallet and activity_my_wallet2 differ the same way. findViewById returns null
     * for any view ID the chosen layout lacks.
     */
    public static final int activity_my_wallet = 0x7f0d003d;
    
    public static final int activity_my_wallet2 = 0x7f0d003e;
    
    public static final int activity_operation_succeed = 0x7f0d0045;
    
    public static final int activity_pay_center = 0x7f0d0047;
    
    public static final int activity_phone_recharge = 0x7f0d0048;
    
    public static final int activity_real_name_authentication = 0x7f0d004a;
    
    public static final int activity_recharge = 0x7f0d004b;
    
    public static final int activity_recharge_usdt = 0x7f0d004c;
    
    public static final int activity_red_detail = 0x7f0d004d;
    
    public static final int activity_sale_cny = 0x7f0d0051;
    
    public static final int activity_send_red = 0x7f0d0055;
    
    public static final int activity_send_red_group = 0x7f0d0056;
    
    public static final int activity_send_red_packet = 0x7f0d0057;
    
    public static final int activity_send_transfer = 0x7f0d0058;
    
    public static final int activity_set_pay_password = 0x7f0d0062;
    
    public static final int activity_transaction_main = 0x7f0d0069;
    
    public static final int activity_transaction_order_detail = 0x7f0d006a;
    
    public static final int activity_withdraw = 0x7f0d006c;
    
    public static final int activity_withdraw_usdt = 0x7f0d006d;
    
    public static final int dialog_edit_layout = 0x7f0d0149;
    
    public static final int dialog_verify_code = 0x7f0d0154;
    
    public static final int fragment_exchange = 0x7f0d0166;
    
    public static final int fragment_optional = 0x7f0d0169;
    
    public static final int item_bill = 0x7f0d01a4;
    
    public static final int item_cny_order = 0x7f0d01a5;
    
    public static final int item_my_coin_balance = 0x7f0d01aa;
    
    public static final int item_my_transaction_order = 0x7f0d01ab;
    
    public static final int item_pay_type = 0x7f0d01ac;
    
    public static final int item_payment_method = 0x7f0d01ad;
    
    public static final int item_recharge_money = 0x7f0d01ae;
    
    public static final int item_red_receiver = 0x7f0d01af;
    
    public static final int item_select_payment_method = 0x7f0d01b1;
    
    /**
     * view_form_input and view_setting_item relate to the FormInputView and SettingView attribute
     * sets only by naming. Nothing in these ints links them.
     */
    public static final int view_form_input = 0x7f0d02a6;
    
    public static final int view_password_input = 0x7f0d02a8;
    
    public static final int view_pay_method = 0x7f0d02a9;
    
    public static final int view_pay_password_dialog = 0x7f0d02aa;
    
    public static final int view_pay_type = 0x7f0d02ab;
    
    public static final int view_setting_item = 0x7f0d02ad;
    
    private R$layout() {}
}
