/*
 * Holds one trading account's summary: its name, user id, buy, sale, order and user quantities,
 * two day counts and an order rate. Each value sits in a private field behind a plain getter and
 * setter. Nothing is computed or checked, so a getter returns exactly what was last set, or the
 * Java default (0, 0.0 or null) if nothing was.
 */
package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

public class TradeAccountInfoBean extends BaseBean {
    private String accountName;

    /**
     * Quantities are doubles and can carry fractions, while the day counts and user id are ints.
     */
    private double buyQuantity;
    private int createDays;
    private int firstDays;
    private double orderQuantity;
    private double orderQuantity2;
    /**
     * Kept as a String rather than a number, so no arithmetic, rounding or formatting is applied
     * to it here.
     */
    private String orderRate; // 成单率
    private double saleQuantity;
    private int userId;
    private double userQuantity;

    public String getAccountName() {
        return accountName;
    }

    public double getBuyQuantity() {
        return buyQuantity;
    }

    public int getCreateDays() {
        return createDays;
    }

    public int getFirstDays() {
        return firstDays;
    }

    public double getOrderQuantity() {
        return orderQuantity;
    }

    public double getOrderQuantity2() {
        return orderQuantity2;
    }

    public String getOrderRate() {
        return orderRate;
    }

    public double getSaleQuantity() {
        return saleQuantity;
    }

    public int getUserId() {
        return userId;
    }

    public double getUserQuantity() {
        return userQuantity;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBuyQuantity(double buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setCreateDays(int createDays) {
        this.createDays = createDays;
    }

    public void setFirstDays(int firstDays) {
        this.firstDays = firstDays;
    }

    public void setOrderQuantity(double orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setOrderQuantity2(double orderQuantity2) {
        this.orderQuantity2 = orderQuantity2;
    }

    public void setOrderRate(String orderRate) {
        this.orderRate = orderRate;
    }

    public void setSaleQuantity(double saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserQuantity(double userQuantity) {
        this.userQuantity = userQuantity;
    }
}
