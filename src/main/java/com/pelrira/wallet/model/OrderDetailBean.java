package com.pelrira.wallet.model;

import java.util.List;

/**
 * Base holder for an order's account info and its list of payment ways. It holds references only
 * and has no logic, and unlike most beans in this package it does not extend BaseBean.
 */
public class OrderDetailBean {

    /**
     * accountInfo : {}
     * paymentWay : [{}]
     */

    private TradeAccountInfoBean accountInfo;
    /**
     * The getter returns the stored list itself, so changes a caller makes are visible through
     * this bean. The list is null until set.
     */
    private List<MyPaymentMethodBean> paymentWay;

    public TradeAccountInfoBean getAccountInfo() {
        return accountInfo;
    }

    public List<MyPaymentMethodBean> getPaymentWay() {
        return paymentWay;
    }

    public void setAccountInfo(TradeAccountInfoBean accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setPaymentWay(List<MyPaymentMethodBean> paymentWay) {
        this.paymentWay = paymentWay;
    }
}
