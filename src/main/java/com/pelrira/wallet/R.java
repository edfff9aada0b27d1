package com.pelrira.wallet;

public final class R {
    private R() {
    }

    /**
     * Animation resource IDs, type 0x01. The private constructor keeps this a holder of constants
     * only.
     */
    public static final class anim {
        public static final int slide_in_bottom = 0x7f010034;

        public static final int slide_out_bottom = 0x7f010037;

        private anim() {}
    }

    /**
     * Attribute IDs, type 0x04. The arrays in R$styleable repeat these exact values. Changing one here
     * without its array entry breaks attribute lookup. Callers inline each value at compile time, so a
     * change needs every user rebuilt.
     */
    public static final class attr {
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

        private attr() {}
    }

    /**
     * Color resource IDs, type 0x06, not ARGB values. Resolve them through Resources or
     * ContextCompat.getColor. Handing one straight to a color setter paints a wrong color.
     */
    public static final class color {
        public static final int bill_color = 0x7f060038;

        public static final int black = 0x7f060039;

        public static final int color_333333 = 0x7f0600af;

        public static final int gray_bg = 0x7f060191;

        public static final int line = 0x7f06019c;

        public static final int purple_200 = 0x7f060238;

        public static final int purple_500 = 0x7f060239;

        public static final int purple_700 = 0x7f06023a;

        public static final int recharge_item_text = 0x7f06023d;

        public static final int teal_200 = 0x7f06025d;

        public static final int teal_700 = 0x7f06025e;

        public static final int text_1 = 0x7f060263;

        public static final int text_2 = 0x7f060264;

        public static final int text_3 = 0x7f060265;

        public static final int text_4 = 0x7f060266;

        public static final int theme_main = 0x7f060272;

        public static final int theme_second = 0x7f060273;

        public static final int transparent = 0x7f06027c;

        public static final int white = 0x7f060282;

        private color() {}
    }

    /**
     * Dimension resource IDs, type 0x07. For example, 0x7f070054 splits into package 0x7f, type 0x07
     * and entry 0x0054. They hold no sizes; call Resources.getDimension or getDimensionPixelSize to
     * get pixels.
     */
    public static final class dimen {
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
        private dimen() {}
    }

    /**
     * Drawable resource IDs, type 0x08. Load them with ContextCompat.getDrawable or
     * setBackgroundResource. The int is an ID, never a drawable object.
     */
    public static final class drawable {
        public static final int app_white_round_bg = 0x7f08005e;

        public static final int bg_background_round = 0x7f080079;

        public static final int bg_bill_title = 0x7f08007a;

        public static final int bg_bill_type = 0x7f08007b;

        public static final int bg_cancel_button_round = 0x7f080082;

        public static final int bg_common_button = 0x7f080085;

        public static final int bg_common_button_cancel = 0x7f080086;

        public static final int bg_common_button_r4 = 0x7f080087;

        public static final int bg_common_button_round = 0x7f080088;

        /**
         * The bg_common_button variants are separate drawables with unrelated IDs. Code that picks one
         * must map each name on its own.
         */
        public static final int bg_common_button_tint = 0x7f080089;

        public static final int bg_gradient_theme = 0x7f080093;

        public static final int bg_gray = 0x7f080094;

        public static final int bg_gray_10 = 0x7f080095;

        public static final int bg_gray_r4 = 0x7f080096;

        public static final int bg_graydark_r4 = 0x7f080098;

        public static final int bg_input = 0x7f08009c;

        public static final int bg_line_gray = 0x7f08009f;

        public static final int bg_login_input = 0x7f0800a4;

        public static final int bg_ping = 0x7f0800ad;

        public static final int bg_pink_r5 = 0x7f0800b1;

        public static final int bg_recharge_button = 0x7f0800b3;

        public static final int bg_recharge_item = 0x7f0800b4;

        public static final int bg_recharge_item_0 = 0x7f0800b5;

        public static final int bg_recharge_item_1 = 0x7f0800b6;

        public static final int bg_rp_send_button = 0x7f0800b9;

        public static final int bg_setting_item = 0x7f0800bc;

        public static final int bg_white_6 = 0x7f0800c4;

        public static final int bg_white_a01_round = 0x7f0800c5;

        public static final int bg_white_line_theme_r8_button = 0x7f0800c7;

        public static final int bg_white_round = 0x7f0800ca;

        public static final int bg_white_top_r3 = 0x7f0800cc;

        public static final int bg_withdraw_button_tint = 0x7f0800cd;

        public static final int ic_back = 0x7f0802c7;

        public static final int ic_back_white = 0x7f0802c8;

        /**
         * ic_launcher_background and ic_launcher_foreground sit under drawable while ic_launcher sits
         * under mipmap. The type byte differs, 0x08 against 0x0e, so look-alike names never share an
         * ID.
         */
        public static final int ic_launcher_background = 0x7f0802dd;

        public static final int ic_launcher_foreground = 0x7f0802de;

        public static final int selector_item_pressed = 0x7f08039a;

        public static final int shape_et_suggest = 0x7f0803a2;

        private drawable() {}
    }

    /**
     * View IDs, type 0x0a, for findViewById and view binding. Each is a compile-time int that callers
     * inline, so every user must be rebuilt when a value changes.
     */
    public static final class id {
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
        private id() {}
    }

    /**
     * Layout resource IDs, type 0x0d, for setContentView or LayoutInflater.inflate. All these
     * constants are plain ints, so passing one to findViewById compiles but finds nothing.
     */
    public static final class layout {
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

        private layout() {}
    }

    /**
     * Mipmap resource IDs, type 0x0e. Each value is an ID, not an image. Load them like drawables with
     * ContextCompat.getDrawable or setImageResource.
     */
    public static final class mipmap {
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
        private mipmap() {}
    }

    /**
     * String resource IDs, type 0x11. Resolve them with Context.getString or setText(int), and never
     * concatenate the raw int into text.
     */
    public static final class string {
        public static final int action_sign_in = 0x7f110140;

        public static final int action_sign_in_short = 0x7f110141;

        public static final int app_name = 0x7f110157;

        public static final int invalid_password = 0x7f1103e6;

        public static final int invalid_username = 0x7f1103e7;

        public static final int login_failed = 0x7f110434;

        public static final int prompt_email = 0x7f110506;

        public static final int prompt_password = 0x7f110507;

        public static final int welcome = 0x7f1105f0;

        private string() {}
    }

    /**
     * Style and theme IDs, type 0x12, for setTheme or window animation styles.
     */
    public static final class style {
        public static final int Theme_SuxuntxIM = 0x7f120213;

        public static final int bottom_dialog_anim_style = 0x7f120315;

        public static final int btn_input_num_style = 0x7f120316;

        public static final int layout_input_amount_style = 0x7f120319;

        public static final int style_separate_line = 0x7f12031f;

        private style() {}
    }

    /**
     * The index constants give positions inside the int arrays below, and each array holds R$attr IDs
     * in ascending order. Reordering an array without renumbering its indices makes TypedArray reads
     * return the wrong attribute.
     */
    public static final class styleable {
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

        private styleable() {}
    }
}
