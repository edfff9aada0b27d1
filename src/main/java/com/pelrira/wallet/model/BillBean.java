package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

/**
 * Plain data holder for one account ledger entry: account number, platform and third-party order
 * numbers, a transaction type and fund direction as text, the amount and resulting balance as
 * doubles, two time fields as text, and an id. Accessors only store and return values, so nothing
 * here links amount, balance and direction.
 */
public class BillBean extends BaseBean {
    /**
     * acctNo : string
     * platformOrderNo : string
     * thirdOrderNo : string
     * trxType : string
     * fundDirection : string
     * amount : 1
     * balance : 1
     * createTime : 1
     * id : 0
     */

    private String acctNo;
    private String platformOrderNo;
    private String thirdOrderNo;
    private String trxType;
    /**
     * trxType and fundDirection are free text. No set of allowed values is checked here, so
     * callers must compare against whatever codes the data source uses.
     */
    private String fundDirection;
    /**
     * amount and balance are doubles that default to 0.0 and carry floating-point rounding.
     * Nothing checks that balance equals a previous balance plus or minus amount.
     */
    private double amount;
    private double balance;
    /**
     * createTime is held as a String even though the listed example shows a number, so any date
     * handling is up to the caller.
     */
    private String createTime;
    /**
     * gmtCreate is a second time field that is not in the key list above. It is also a String and
     * has no link to createTime.
     */
    private String gmtCreate;
    private int id;

    public String getAcctNo() {
        return acctNo;
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFundDirection() {
        return fundDirection;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public int getId() {
        return id;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public String getTrxType() {
        return trxType;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFundDirection(String fundDirection) {
        this.fundDirection = fundDirection;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlatformOrderNo(String platformOrderNo) {
        this.platformOrderNo = platformOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public void setTrxType(String trxType) {
        this.trxType = trxType;
    }
}
