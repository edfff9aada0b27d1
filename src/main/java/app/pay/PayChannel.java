/*
 * Lists the payment channels, each pairing an icon resource with a display label in Chinese.
 */
package app.pay;

import com.pelrira.wallet.R;

/**
 * 支付通道类型定义
 */
public enum PayChannel {

    ali(R.mipmap.ic_ali, "支付宝"),
    wechat(R.mipmap.ic_ali, "微信支付");

    public final int iconRes;
    public final String label;

    PayChannel(int iconRes, String label) {
        this.iconRes = iconRes;
        this.label = label;
    }
}
