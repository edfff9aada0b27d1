package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

/**
 * Plain data holder for withdrawal and top-up settings. It has a balance, a cash fee, a frozen
 * balance, two minimums, and a nested MainnetBean that holds a network name, address and block
 * count. The outer bean only keeps a reference to the nested one, and every accessor just stores
 * or returns a field.
 */
public class CashConfigBean extends BaseBean {
    /**
     * balance:10,
     * cashFee:1,
     * minCash:1,
     * minCharge:1,
     * mainnet: {
     * name:"TRC20"
     * address:"222222222"
     * blockCount:3
     * }
     */

    private float balance;
    /**
     * cashFee, minCash and minCharge are Strings even though the listed example shows numbers.
     * Callers must parse them, and an unset value is null, not zero.
     */
    private String cashFee;
    /**
     * frozenBalance is a double, while balance is a float. The two use different precision, so
     * compare or combine them with care.
     */
    private double frozenBalance;

    private MainnetBean mainnet;
    private String minCash;
    private String minCharge;

    /**
     * MainnetBean is a non-static inner class. Creating one with new needs an enclosing
     * CashConfigBean instance, for example outer.new MainnetBean().
     */
    public class MainnetBean extends BaseBean {
        private String address;
        /**
         * blockCount is held as text, so a numeric count must be parsed by the caller.
         */
        private String blockCount;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getBlockCount() {
            return blockCount;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBlockCount(String blockCount) {
            this.blockCount = blockCount;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * This returns a float, which keeps about 7 significant digits. A value such as 12345.678 may
     * come back as 12345.678 or a close neighbour.
     */
    public float getBalance() {
        return balance;
    }

    public String getCashFee() {
        return cashFee;
    }

    public double getFrozenBalance() {
        return frozenBalance;
    }

    /**
     * This returns the stored nested object itself, and it is null if no mainnet was ever set.
     */
    public MainnetBean getMainnet() {
        return mainnet;
    }

    public String getMinCash() {
        return minCash;
    }

    public String getMinCharge() {
        return minCharge;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public void setFrozenBalance(double frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public void setMainnet(MainnetBean mainnet) {
        this.mainnet = mainnet;
    }

    public void setMinCash(String minCash) {
        this.minCash = minCash;
    }

    public void setMinCharge(String minCharge) {
        this.minCharge = minCharge;
    }
}
