/*
 * Carries one transaction order and turns its status codes into display text. The three status
 * fields are stored as code strings. getStatusText, getPayStatusText and getLoanStatusText each
 * map the known codes to a fixed Chinese label and any other code to "--". getActionTimeText picks
 * the cancel or finish time according to status. The pay and loan time getters put "--" in place
 * of an empty value, while the other getters return raw values.
 */
package com.pelrira.wallet.model;

import android.text.TextUtils;

import com.chen.apilibrary.bean.BaseBean;

public class TransactionOrderBean extends BaseBean {
    private int id;
    private int buyerUser;
    private String cancelTime;
    private String createTime;
    private String finishedTime;
    private int orderId;
    private int orderUser;

    private double balance;
    private String orderNo;
    // 0-未支付，1-已支付
    private String payStatus;
    private String payTime;

    private String type;
    private String saleOrderNo;
    // 0-未放款，1-已放款
    private String loanStatus;
    private String loanTime;

    // 1-进行中，2-已取消，3-已完成
    private String status;

    /**
     * Chooses which timestamp to show from status: "1" gives an empty string, "2" the cancel time,
     * "3" the finish time and anything else "--". status must be non-null, since a switch on a
     * null String throws NullPointerException. A null cancelTime or finishedTime is concatenated
     * as the text "null" rather than replaced.
     */
    public String getActionTimeText() {
        switch (status) {
            case "1":
                return "";
            case "2":
                return "取消时间：" + cancelTime;
            case "3":
                return "完成时间：" + finishedTime;
            default:
                return "--";
        }
    }

    public double getBalance() {
        return balance;
    }

    public int getBuyerUser() {
        return buyerUser;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public int getId() {
        return id;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    /**
     * Same pattern as getStatusText: only the exact strings "0" and "1" get a label, so "00" or "
     * 1" shows "--". A null loanStatus throws NullPointerException.
     */
    public String getLoanStatusText() {
        switch (loanStatus) {
            case "0":
                return "未放款";
            case "1":
                return "已放款";
            default:
                return "--";
        }
    }

    public String getLoanTime() {
        // TextUtils.isEmpty is true for both null and "", so either shows "--"; a whitespace-only
        // time is returned unchanged.
        if (TextUtils.isEmpty(loanTime)) {
            return "--";
        }
        return loanTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderUser() {
        return orderUser;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayStatusText() {
        // A null payStatus throws NullPointerException here, unlike getPayTime, which guards
        // against null.
        switch (payStatus) {
            case "0":
                return "未支付";
            case "1":
                return "已支付";
            default:
                return "--";
        }
    }

    public String getPayTime() {
        // Same null-or-empty rule as getLoanTime: both null and "" become "--".
        if (TextUtils.isEmpty(payTime)) {
            return "--";
        }
        return payTime;
    }

    public String getSaleOrderNo() {
        return saleOrderNo;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Reads the same status codes as getActionTimeText, so a new status code needs a case in both
     * switches or it falls to "--" in each.
     */
    public String getStatusText() {
        switch (status) {
            case "1":
                return "进行中";
            case "2":
                return "已取消";
            case "3":
                return "已完成";
            default:
                return "--";
        }
    }

    public String getType() {
        return type;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBuyerUser(int buyerUser) {
        this.buyerUser = buyerUser;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setLoanTime(String loanTime) {
        this.loanTime = loanTime;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderUser(int orderUser) {
        this.orderUser = orderUser;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setSaleOrderNo(String saleOrderNo) {
        this.saleOrderNo = saleOrderNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
