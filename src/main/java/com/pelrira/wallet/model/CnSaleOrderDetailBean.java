package com.pelrira.wallet.model;

import java.util.List;

/**
 * Detail record for a sale order. It adds a CnyOrderBean and a list of TransactionOrderBean
 * entries to the account info and payment-way list it inherits from OrderDetailBean.
 */
public class CnSaleOrderDetailBean extends OrderDetailBean{

    /**
     * order : {}
     * tradeOrderList : [{}]
     */

    private CnyOrderBean order;
    /**
     * The getter returns this list itself, so any change a caller makes to it also changes this
     * bean. An unset list is null.
     */
    private List<TransactionOrderBean> tradeOrderList;

    public CnyOrderBean getOrder() {
        return order;
    }

    public List<TransactionOrderBean> getTradeOrderList() {
        return tradeOrderList;
    }

    public void setOrder(CnyOrderBean order) {
        this.order = order;
    }

    public void setTradeOrderList(List<TransactionOrderBean> tradeOrderList) {
        this.tradeOrderList = tradeOrderList;
    }
}
