/*
 * Payment methods, each carrying a string code from "1" to "3", an icon resource and a display
 * label; the code is held as text, not as a number.
 */
package app.pay;

import com.pelrira.wallet.R;

/**
 * 支付渠道
 */
public enum PaymentMethod {    // 支付方式

    BANK_CARD("1", R.mipmap.pay_bank_card, "银行卡"),
    ALI("2", R.mipmap.pay_alipay, "支付宝"),
    WECHAT("3", R.mipmap.pay_wxpay, "微信");

    public final String code;
    public final String label;
    public final int iconRes;

    PaymentMethod(final String code, final int iconRes, final String label) {
        this.code = code;
        this.label = label;
        this.iconRes = iconRes;
    }
}
