/*
 * Groups everything about one transaction order: the order itself, an account summary, the list of
 * payment methods and the real-name info. It only holds references in private fields with getters
 * and setters. Nothing is copied or checked, and any part that is not set stays null.
 */
package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

import java.util.List;

public class TransactionOrderDetailBean extends BaseBean {
    private TradeAccountInfoBean accountInfo;
    private TransactionOrderBean order;
    private List<MyPaymentMethodBean> paymentWay;
    private RealNameInfoBean realName;

    public TradeAccountInfoBean getAccountInfo() {
        return accountInfo;
    }

    public TransactionOrderBean getOrder() {
        return order;
    }

    public List<MyPaymentMethodBean> getPaymentWay() {
        return paymentWay;
    }

    public RealNameInfoBean getRealName() {
        return realName;
    }

    public void setAccountInfo(TradeAccountInfoBean accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setOrder(TransactionOrderBean order) {
        this.order = order;
    }

    public void setPaymentWay(List<MyPaymentMethodBean> paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setRealName(RealNameInfoBean realName) {
        this.realName = realName;
    }
}
