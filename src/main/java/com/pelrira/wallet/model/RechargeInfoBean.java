package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

/**
 * Plain data holder for three top-up values: an address, an exchange fee and a minimum top-up
 * amount. The two numbers are doubles, so they default to 0.0 and carry floating-point rounding.
 * BalanceInfo2Bean carries fields with the same three names, but nothing links the two classes.
 */
public class RechargeInfoBean extends BaseBean {
    /**
     * address : 充值地址
     * exchangeFee :汇率
     * minRechargeAmount : 最小充值
     */

    private String address;
    private double exchangeFee;
    private double minRechargeAmount;

    public String getAddress() {
        return address;
    }

    public double getExchangeFee() {
        return exchangeFee;
    }

    public double getMinRechargeAmount() {
        return minRechargeAmount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setExchangeFee(double exchangeFee) {
        this.exchangeFee = exchangeFee;
    }

    public void setMinRechargeAmount(double minRechargeAmount) {
        this.minRechargeAmount = minRechargeAmount;
    }
}
