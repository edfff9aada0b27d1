/*
 * Holds wallet record type labels, their matching keys and a shared balance snapshot.
 */
package app.wallet;

import com.pelrira.wallet.model.BalanceInfo2Bean;

import java.util.Arrays;
import java.util.List;

public abstract class WalletConstants {

    /**
     * Indexes line up with typeKeys: position 0 is the all-types label, paired with an empty key,
     * and position 1 is incoming, paired with IN.
     */
    public static final List typeNames = Arrays.asList(
            "全部类型",
            "入账",
            "出账",
            "提现",
            "红包",
            "退回红包",
            "充值",
            "出售CN币",
            "取消CN币订单",
            "购买CN币",
            "转账",
            "兑换"
    );

    public static final List typeKeys = Arrays.asList(
            "",
            "IN",
            "OUT",
            "WITHDRAW",
            "PACKET",
            "PACKET_REFUND",
            "RECHARGE",
            "ADD_CN_ORDER",
            "CANCEL_CN_ORDER",
            "Buy_CN_ORDER",
            "TRANSFER",
            "EXCHANGE"
    );

    /**
     * A public static, mutable field that is null until something assigns it.
     */
    public static BalanceInfo2Bean balanceInfo;

}
