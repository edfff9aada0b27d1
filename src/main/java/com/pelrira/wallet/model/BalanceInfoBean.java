package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

/**
 * Plain data holder for one account record: account number and state, two address forms, balances
 * and running totals held as text, creation and modification times held as longs, a deletion flag,
 * a contact number, a third-party user id, a user id and a version number. Every accessor only
 * stores or returns its field, so no parsing, validation or arithmetic happens in this class.
 */
public class BalanceInfoBean extends BaseBean {
    /**
     * acctNo : string
     * acctState : 0
     * address : string
     * balance : string
     * currentAcctTime : string
     * frozenBalance : string
     * gmtCreate : 0
     * gmtModified : 0
     * hexAddress : string
     * id : 0
     * isDeleted : true
     * mobile : string
     * sumTopup : string
     * sumWithdraw : string
     * thirdUserId : string
     * trxBalance : string
     * userId : 0
     * version : 0
     */

    private String acctNo;
    /**
     * acctState is a bare int code. No meaning is assigned to its values here, and an unset state
     * reads 0.
     */
    private int acctState;
    private String address;

    /**
     * balance, frozenBalance, sumTopup, sumWithdraw and trxBalance are Strings, not numbers.
     * Callers must parse them before doing arithmetic, and an unset value is null rather than
     * zero.
     */
    private String balance;
    private String currentAcctTime;
    private String frozenBalance;
    /**
     * gmtCreate and gmtModified are longs, so values beyond the int range fit. An unset time reads
     * 0.
     */
    private long gmtCreate;
    private long gmtModified;
    /**
     * hexAddress is stored apart from address. No conversion between the two happens here, so both
     * must be supplied.
     */
    private String hexAddress;
    private int id;
    /**
     * The field is named isDeleted, but its accessors are isDeleted() and setDeleted(boolean). Any
     * name-based mapping that expects getIsDeleted or setIsDeleted will not find them.
     */
    private boolean isDeleted;
    private String mobile;
    private String sumTopup;
    private String sumWithdraw;
    private String thirdUserId;
    private String trxBalance;
    private int userId;
    /**
     * version is only an int holder here. Nothing in this class increments or compares it.
     */
    private int version;

    public String getAcctNo() {
        return acctNo;
    }

    public int getAcctState() {
        return acctState;
    }

    public String getAddress() {
        return address;
    }

    public String getBalance() {
        return balance;
    }

    public String getCurrentAcctTime() {
        return currentAcctTime;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public String getHexAddress() {
        return hexAddress;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSumTopup() {
        return sumTopup;
    }

    public String getSumWithdraw() {
        return sumWithdraw;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public String getTrxBalance() {
        return trxBalance;
    }

    public int getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    /**
     * This returns the primitive flag, so a record whose flag was never set reports false.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setAcctState(int acctState) {
        this.acctState = acctState;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCurrentAcctTime(String currentAcctTime) {
        this.currentAcctTime = currentAcctTime;
    }

    /**
     * The parameter is named deleted and is written to the isDeleted field. This is the only
     * setter whose name differs from its field.
     */
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setHexAddress(String hexAddress) {
        this.hexAddress = hexAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSumTopup(String sumTopup) {
        this.sumTopup = sumTopup;
    }

    public void setSumWithdraw(String sumWithdraw) {
        this.sumWithdraw = sumWithdraw;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public void setTrxBalance(String trxBalance) {
        this.trxBalance = trxBalance;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
