package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

/**
 * Plain data holder for one order: balance limits, creator and creation time, order number, an
 * owner flag, payment info, a status code, a time limit and ids. Most accessors only store or
 * return a field. The one exception is getStatusText, which maps the stored status code to a
 * display label.
 */
public class CnyOrderBean extends BaseBean {

    /**
     * balance : 0
     * createBy : string
     * createTime : string
     * id : 0
     * maxBalance : 0
     * minBalance : 0
     * orderNo : string
     * owner : true
     * paymentInfo : string
     * status : string
     * timeLimit : 0
     * userId : 0
     */

    private double balance;
    private String createBy;
    private String createTime;
    private int id;
    /**
     * maxBalance and minBalance are plain doubles. Nothing here checks that min is at most max, or
     * that balance lies between them.
     */
    private double maxBalance;
    private double minBalance;
    private String orderNo;
    /**
     * owner is a primitive boolean, so it reads false until set. Its getter is isOwner().
     */
    private boolean owner;
    private String paymentInfo;
    private String status;
    /**
     * timeLimit is an int with no unit stated here, and it defaults to 0.
     */
    private int timeLimit;
    private int userId;

    public double getBalance() {
        return balance;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public double getMaxBalance() {
        return maxBalance;
    }

    public double getMinBalance() {
        return minBalance;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns 进行中 (in progress) for code "1", 已取消 (cancelled) for "2", and 已完成 (completed) for
     * "3". For example, status "2" gives 已取消, while any other code such as "4" falls through to
     * "--".
     */
    public String getStatusText(){
        // status must be non-null before this is called, because a switch on a null String throws
        // NullPointerException. The comparison is exact text, so " 1" or "01" does not match "1".
        switch (status){
            case "1":
                return "进行中";
            case "2":
                return "已取消";
            case "3":
                return "已完成";
        }
        // This is reached for every code other than "1", "2" and "3".
        return "--";
    }


    public int getTimeLimit() {
        return timeLimit;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxBalance(double maxBalance) {
        this.maxBalance = maxBalance;
    }

    public void setMinBalance(double minBalance) {
        this.minBalance = minBalance;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
