/*
 * Plain data holder for one user's balance and conversion settings: an address, CNY and USDT
 * amounts, two directional rates with their own fee rates, an exchange fee, two minimums, a
 * pay-password flag and a user id. The class has no logic of its own. Each field has a getter and
 * a setter that store and return the value unchanged, and nothing checks ranges, signs or how the
 * fields relate to each other.
 */
package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

public class BalanceInfo2Bean extends BaseBean {

    /**
     * address : string
     * cnyAmount : 0
     * cnyUsdtFeeRate : 0
     * cnyUsdtRate : 0
     * exchangeFee : 0
     * minExchangeAmount : 0
     * minRechargeAmount : 0
     * payPwd : true
     * usdtAmount : 0
     * usdtCnyFeeRate : 0
     * usdtCnyRate : 0
     * usdtRate : 0
     * userId : 0
     */

    private String address;
    /**
     * Amounts, rates and fees are all doubles. A field that is never set reads 0.0, and values
     * carry binary floating-point rounding. For example, 0.1 + 0.2 gives 0.30000000000000004, so
     * callers must round before comparing or showing these values.
     */
    private double cnyAmount;
    private double cnyUsdtFeeRate;
    /**
     * cnyUsdtRate and usdtCnyRate are stored separately, each with its own fee rate. Nothing here
     * derives one direction from the other, so each must be filled from the source data.
     */
    private double cnyUsdtRate;
    private double exchangeFee;
    private double minExchangeAmount;
    private double minRechargeAmount;
    /**
     * payPwd is a primitive boolean, so it reads false until set. Its getter uses the isPayPwd
     * form, not getPayPwd.
     */
    private boolean payPwd;
    private double usdtAmount;
    private double usdtCnyFeeRate;
    private double usdtCnyRate;
    private double usdtRate;
    /**
     * userId is an int, so an id above 2147483647 cannot be held here.
     */
    private int userId;

    public String getAddress() {
        return address;
    }

    public double getCnyAmount() {
        return cnyAmount;
    }

    public double getCnyUsdtFeeRate() {
        return cnyUsdtFeeRate;
    }

    public double getCnyUsdtRate() {
        return cnyUsdtRate;
    }

    public double getExchangeFee() {
        return exchangeFee;
    }

    public double getMinExchangeAmount() {
        return minExchangeAmount;
    }

    public double getMinRechargeAmount() {
        return minRechargeAmount;
    }

    public double getUsdtAmount() {
        return usdtAmount;
    }

    public double getUsdtCnyFeeRate() {
        return usdtCnyFeeRate;
    }

    public double getUsdtCnyRate() {
        return usdtCnyRate;
    }

    public double getUsdtRate() {
        return usdtRate;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isPayPwd() {
        return payPwd;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCnyAmount(double cnyAmount) {
        this.cnyAmount = cnyAmount;
    }

    public void setCnyUsdtFeeRate(double cnyUsdtFeeRate) {
        this.cnyUsdtFeeRate = cnyUsdtFeeRate;
    }

    public void setCnyUsdtRate(double cnyUsdtRate) {
        this.cnyUsdtRate = cnyUsdtRate;
    }

    public void setExchangeFee(double exchangeFee) {
        this.exchangeFee = exchangeFee;
    }

    public void setMinExchangeAmount(double minExchangeAmount) {
        this.minExchangeAmount = minExchangeAmount;
    }

    public void setMinRechargeAmount(double minRechargeAmount) {
        this.minRechargeAmount = minRechargeAmount;
    }

    public void setPayPwd(boolean payPwd) {
        this.payPwd = payPwd;
    }

    public void setUsdtAmount(double usdtAmount) {
        this.usdtAmount = usdtAmount;
    }

    public void setUsdtCnyFeeRate(double usdtCnyFeeRate) {
        this.usdtCnyFeeRate = usdtCnyFeeRate;
    }

    public void setUsdtCnyRate(double usdtCnyRate) {
        this.usdtCnyRate = usdtCnyRate;
    }

    public void setUsdtRate(double usdtRate) {
        this.usdtRate = usdtRate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
