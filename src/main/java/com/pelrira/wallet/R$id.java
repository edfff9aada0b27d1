package com.pelrira.wallet;

/**
 * View IDs, type 0x0a, for findViewById and view binding. Each is a compile-time int that callers
 * inline, so every user must be rebuilt when a value changes.
 */
public final class R$id {
    /**
     * appBar and app_bar_layout are two distinct IDs. A lookup with one never finds a view tagged
     * with the other.
     */
    public static final int appBar = 0x7f0a0080;
    
    public static final int app_bar_layout = 0x7f0a0081;
    
    public static final int bg = 0x7f0a009d;
    
    public static final int bgTop = 0x7f0a009e;
    
    public static final int bg_content = 0x7f0a009f;
    
    public static final int bottom_line = 0x7f0a00a8;
    
    public static final int btnSale = 0x7f0a00b3;
    
    /**
     * btn_0 to btn_9 now run 0x7f0a00b6 to 0x7f0a00bf in order, but only because of name sorting.
     * Computing a key as btn_0 plus a digit breaks once another ID sorts between them, so map each
     * button on its own.
     */
    public static final int btn_0 = 0x7f0a00b6;
    
    public static final int btn_1 = 0x7f0a00b7;
    
    public static final int btn_2 = 0x7f0a00b8;
    
    public static final int btn_3 = 0x7f0a00b9;
    
    public static final int btn_4 = 0x7f0a00ba;
    
    public static final int btn_5 = 0x7f0a00bb;
    
    public static final int btn_6 = 0x7f0a00bc;
    
    public static final int btn_7 = 0x7f0a00bd;
    
    public static final int btn_8 = 0x7f0a00be;
    
    public static final int btn_9 = 0x7f0a00bf;
    
    public static final int btn_cancel = 0x7f0a00c3;
    
    public static final int btn_del = 0x7f0a00c6;
    
    public static final int btn_send = 0x7f0a00dc;
    
    public static final int btn_submit = 0x7f0a00de;
    
    public static final int cancel = 0x7f0a00e6;
    
    public static final int change_verify_code = 0x7f0a0100;
    
    public static final int confirm = 0x7f0a0144;
    
    public static final int container = 0x7f0a0150;
    
    /**
     * edInput and the ed_, edit_ and et prefixes are all separate IDs. The prefix means nothing to
     * the framework.
     */
    public static final int edInput = 0x7f0a01d1;
    
    public static final int ed_address = 0x7f0a01d2;
    
    public static final int ed_id = 0x7f0a01d3;
    
    public static final int ed_money = 0x7f0a01d4;
    
    public static final int ed_name = 0x7f0a01d5;
    
    public static final int ed_phone = 0x7f0a01d6;
    
    public static final int edit_amount = 0x7f0a01dd;
    
    public static final int edit_content = 0x7f0a01e0;
    
    public static final int edit_count = 0x7f0a01e3;
    
    public static final int edit_memo = 0x7f0a01eb;
    
    public static final int edit_sms_code = 0x7f0a01fa;
    
    public static final int etAddress = 0x7f0a0209;
    
    public static final int etAmount = 0x7f0a020a;
    
    public static final int etCnyCount = 0x7f0a020b;
    
    public static final int etCount = 0x7f0a020d;
    
    public static final int etMaxCount = 0x7f0a0210;
    
    public static final int etMinCount = 0x7f0a0211;
    
    public static final int etUsdtCount = 0x7f0a0213;
    
    public static final int et_code = 0x7f0a0215;
    
    public static final int fivAccount = 0x7f0a0259;
    
    public static final int fivBankName = 0x7f0a025a;
    
    public static final int fivBankNameSub = 0x7f0a025b;
    
    public static final int fivCardNumber = 0x7f0a025c;
    
    public static final int fivNickName = 0x7f0a025d;
    
    public static final int icon = 0x7f0a0303;
    
    public static final int iconCheck = 0x7f0a0304;
    
    public static final int iconHide = 0x7f0a0305;
    
    public static final int iconShow = 0x7f0a0306;
    
    public static final int iconSwitch = 0x7f0a0307;
    
    public static final int iconUSDT = 0x7f0a0308;
    
    public static final int iivCheck = 0x7f0a0312;
    
    /**
     * iivRefresh and iiv_refresh are separate IDs. So are tvSetAll and tv_set_all, tvDelete and
     * tv_delete, tvRate and tv_rate, tvBalance and tv_balance, and tvMessage and tv_message. Use
     * exactly the one the inflated layout declares.
     */
    public static final int iivRefresh = 0x7f0a0314;
    
    public static final int iiv_refresh = 0x7f0a0315;
    
    /**
     * img_qr_code and iv_qr_code are different IDs. findViewById returns null for whichever one
     * the inflated layout lacks.
     */
    public static final int img_qr_code = 0x7f0a0325;
    
    public static final int inputMethodView = 0x7f0a032e;
    
    public static final int ivBack = 0x7f0a034f;
    
    public static final int ivPhoto = 0x7f0a0354;
    
    public static final int iv_close = 0x7f0a035b;
    
    public static final int iv_icon = 0x7f0a0360;
    
    public static final int iv_label = 0x7f0a0361;
    
    public static final int iv_lefticon = 0x7f0a0362;
    
    public static final int iv_lucky = 0x7f0a0367;
    
    public static final int iv_qr_code = 0x7f0a036a;
    
    public static final int iv_right = 0x7f0a036c;
    
    public static final int iv_righticon = 0x7f0a036d;
    
    public static final int iv_righttext_icon = 0x7f0a036e;
    
    public static final int iv_type = 0x7f0a0373;
    
    public static final int layout_hide = 0x7f0a038a;
    
    public static final int left = 0x7f0a038d;
    
    /**
     * The name line also exists as a color. R$id.line and R$color.line differ in type byte, 0x0a
     * against 0x06, and are not interchangeable.
     */
    public static final int line = 0x7f0a0395;
    
    public static final int llAccount = 0x7f0a03a6;
    
    public static final int llAction = 0x7f0a03a7;
    
    public static final int llBank = 0x7f0a03a9;
    
    public static final int llBill = 0x7f0a03aa;
    
    public static final int llBottom = 0x7f0a03ab;
    
    public static final int llCancelTime = 0x7f0a03ac;
    
    public static final int llFinishTime = 0x7f0a03af;
    
    public static final int llMain = 0x7f0a03b3;
    
    public static final int llMyPaymentMethodList = 0x7f0a03b4;
    
    public static final int llNoPayment = 0x7f0a03b5;
    
    public static final int llPaste = 0x7f0a03b7;
    
    public static final int llRecharge = 0x7f0a03b8;
    
    public static final int llScan = 0x7f0a03bd;
    
    public static final int llSeeDetail = 0x7f0a03be;
    
    public static final int llSelect = 0x7f0a03bf;
    
    public static final int llSmsCode = 0x7f0a03c0;
    
    public static final int llTop = 0x7f0a03c3;
    
    public static final int llTransaction = 0x7f0a03c4;
    
    public static final int llWithdraw = 0x7f0a03c5;
    
    public static final int maxRedpacketAmount = 0x7f0a03fb;
    
    public static final int name = 0x7f0a0488;
    
    /**
     * payPwdView is a view ID. PayPwdView in R$styleable is an attribute array that only shares
     * the name.
     */
    public static final int payPwdView = 0x7f0a04d6;
    
    public static final int rcv = 0x7f0a0524;
    
    public static final int rcvMoments = 0x7f0a0525;
    
    /**
     * rcvPaymentMethod and rcv_payment_method are separate IDs, so shared code cannot swap one for
     * the other.
     */
    public static final int rcvPaymentMethod = 0x7f0a0526;
    
    public static final int rcv_pay_type = 0x7f0a0527;
    
    public static final int rcv_payment_method = 0x7f0a0528;
    
    public static final int rcv_transfer_order = 0x7f0a0529;
    
    public static final int refreshLayout = 0x7f0a053f;
    
    public static final int right = 0x7f0a055d;
    
    public static final int rightcheck = 0x7f0a0566;
    
    public static final int rightlayout = 0x7f0a0567;
    
    public static final int rightswitch = 0x7f0a0568;
    
    public static final int rlSwitch = 0x7f0a056a;
    
    public static final int root = 0x7f0a0573;
    
    public static final int rootLayout = 0x7f0a0574;
    
    public static final int setting_bill = 0x7f0a05d2;
    
    public static final int setting_change_password = 0x7f0a05d3;
    
    public static final int setting_forget_password = 0x7f0a05d4;
    
    public static final int setting_pay_type = 0x7f0a05d5;
    
    public static final int setting_recharge_type = 0x7f0a05d6;
    
    public static final int setting_set_password = 0x7f0a05d7;
    
    public static final int table_num = 0x7f0a0626;
    
    /**
     * title, tvTitle, tv_title, tvTitle1 and tvTitle2 are five distinct IDs. At run time these
     * ints alone cannot be matched by name or prefix.
     */
    public static final int title = 0x7f0a0669;
    
    public static final int title_bar = 0x7f0a066b;
    
    public static final int toolbarLayout = 0x7f0a0672;
    
    public static final int topBg = 0x7f0a0674;
    
    /**
     * Entry numbers have gaps. tvAmount is 0x0695 and tvApplyChangeAccountName 0x0696, but
     * tvBalance is 0x0698, so never derive one ID from another by arithmetic.
     */
    public static final int tvAccountName = 0x7f0a0694;
    
    public static final int tvAmount = 0x7f0a0695;
    
    public static final int tvApplyChangeAccountName = 0x7f0a0696;
    
    public static final int tvBalance = 0x7f0a0698;
    
    public static final int tvBottomHint = 0x7f0a0699;
    
    public static final int tvBuy = 0x7f0a069b;
    
    public static final int tvBuyAmount = 0x7f0a069c;
    
    public static final int tvBuyLimit = 0x7f0a069d;
    
    public static final int tvBuyTitle = 0x7f0a069e;
    
    public static final int tvCancel = 0x7f0a069f;
    
    public static final int tvCancelTime = 0x7f0a06a0;
    
    public static final int tvConfirmPay = 0x7f0a06a3;
    
    public static final int tvCopyAddress = 0x7f0a06a4;
    
    public static final int tvCreateTime = 0x7f0a06a7;
    
    public static final int tvCreator = 0x7f0a06a8;
    
    public static final int tvDelete = 0x7f0a06ab;
    
    public static final int tvDescribe = 0x7f0a06ac;
    
    public static final int tvExchangeLimit = 0x7f0a06b0;
    
    public static final int tvFee = 0x7f0a06b2;
    
    public static final int tvFinishTime = 0x7f0a06b3;
    
    public static final int tvGroupCount = 0x7f0a06b4;
    
    public static final int tvLimit = 0x7f0a06bb;
    
    public static final int tvLoanStatus = 0x7f0a06bd;
    
    public static final int tvLoanTime = 0x7f0a06be;
    
    public static final int tvMaxBalance = 0x7f0a06c0;
    
    public static final int tvMessage = 0x7f0a06c1;
    
    public static final int tvMinBalance = 0x7f0a06c2;
    
    public static final int tvMinCharge = 0x7f0a06c3;
    
    public static final int tvMinWithdraw = 0x7f0a06c4;
    
    public static final int tvMyOrderList = 0x7f0a06c5;
    
    public static final int tvOrderNo = 0x7f0a06c9;
    
    public static final int tvPayStatus = 0x7f0a06ca;
    
    public static final int tvPayTime = 0x7f0a06cb;
    
    public static final int tvPaymentAli = 0x7f0a06cc;
    
    public static final int tvPaymentBankCard = 0x7f0a06cd;
    
    public static final int tvPaymentInfo = 0x7f0a06ce;
    
    public static final int tvPaymentWechat = 0x7f0a06cf;
    
    public static final int tvPrice = 0x7f0a06d1;
    
    public static final int tvRate = 0x7f0a06d3;
    
    public static final int tvRequired = 0x7f0a06d7;
    
    public static final int tvSaleOrderNo = 0x7f0a06d8;
    
    public static final int tvSaveQRPicture = 0x7f0a06d9;
    
    public static final int tvSelectContent = 0x7f0a06da;
    
    public static final int tvSetAll = 0x7f0a06dc;
    
    public static final int tvSetTotalLimit = 0x7f0a06dd;
    
    public static final int tvStatus = 0x7f0a06de;
    
    public static final int tvSubmit = 0x7f0a06e0;
    
    public static final int tvTakeCount = 0x7f0a06e1;
    
    public static final int tvTimeLimit = 0x7f0a06e2;
    
    public static final int tvTitle = 0x7f0a06e3;
    
    public static final int tvTitle1 = 0x7f0a06e4;
    
    public static final int tvTitle2 = 0x7f0a06e5;
    
    public static final int tvTopHint = 0x7f0a06e6;
    
    public static final int tvTotalAmount = 0x7f0a06e7;
    
    public static final int tvType = 0x7f0a06e8;
    
    public static final int tvTypeIn = 0x7f0a06e9;
    
    public static final int tvTypeOut = 0x7f0a06ed;
    
    public static final int tvTypeWithdraw = 0x7f0a06f1;
    
    public static final int tvWaitLoan = 0x7f0a06f3;
    
    public static final int tv_afterRate = 0x7f0a06f4;
    
    public static final int tv_balance = 0x7f0a06f6;
    
    public static final int tv_content = 0x7f0a06fb;
    
    public static final int tv_delete = 0x7f0a06ff;
    
    public static final int tv_get_code = 0x7f0a070b;
    
    public static final int tv_id = 0x7f0a0714;
    
    public static final int tv_lefttext = 0x7f0a0719;
    
    public static final int tv_lucky = 0x7f0a071c;
    
    public static final int tv_message = 0x7f0a071f;
    
    public static final int tv_money = 0x7f0a0720;
    
    public static final int tv_money_describe = 0x7f0a0721;
    
    public static final int tv_money_frozen = 0x7f0a0722;
    
    public static final int tv_money_label = 0x7f0a0723;
    
    public static final int tv_name = 0x7f0a0724;
    
    public static final int tv_next = 0x7f0a0727;
    
    public static final int tv_rate = 0x7f0a072f;
    
    public static final int tv_recharge = 0x7f0a0731;
    
    public static final int tv_righttext = 0x7f0a0732;
    
    public static final int tv_save = 0x7f0a0733;
    
    public static final int tv_set_all = 0x7f0a073a;
    
    public static final int tv_show_amount = 0x7f0a073b;
    
    public static final int tv_submit = 0x7f0a0742;
    
    public static final int tv_tag = 0x7f0a0745;
    
    public static final int tv_time = 0x7f0a0746;
    
    public static final int tv_title = 0x7f0a0747;
    
    public static final int tv_title_price = 0x7f0a0749;
    
    public static final int tv_total_money = 0x7f0a074a;
    
    public static final int tv_total_money_label = 0x7f0a074b;
    
    public static final int tv_total_title = 0x7f0a074c;
    
    public static final int tv_wallet_address = 0x7f0a0750;
    
    public static final int tv_withdraw = 0x7f0a0752;
    
    public static final int tv_zdy = 0x7f0a0753;
    
    /**
     * underline and bottom_line are separate IDs. Each must match what its own layout declares.
     */
    public static final int underline = 0x7f0a0755;
    
    public static final int verify_code_image = 0x7f0a077a;
    
    public static final int view_pager = 0x7f0a0794;
    
    /**
     * The private constructor keeps this a holder of constants only.
     */
    private R$id() {}
}
