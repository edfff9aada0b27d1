/*
 * Holds one group level record, with its level number, icon, value, member cap, monthly fee and
 * expiry, through plain getters and setters that do no checks or conversions.
 */
package com.chen.apilibrary.bean;

public class GroupLevelBean extends BaseBean {
    /**
     * Kept as raw text; nothing here parses or compares the date.
     */
    private String expireDate;
    /**
     * Numeric fields default to 0 until set, so an unset memberLimit reads as 0 rather than as
     * missing.
     */
    private int id;
    private int levelId;          //等级
    private String levelImage;    //群等级图标
    private String levelName;
    private int levelValue;      //价值
    private int memberLimit;     //成员上限
    private double monthlyFee;   //月租
    private String remark;
    /**
     * A String, unlike the numeric id, so it is stored and returned exactly as given.
     */
    private String tid;

    public String getExpireDate() {
        return expireDate;
    }

    public int getId() {
        return id;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLevelValue() {
        return levelValue;
    }

    public int getMemberLimit() {
        return memberLimit;
    }

    public double getMonthlyFee() {
        return monthlyFee;
    }

    public String getRemark() {
        return remark;
    }

    public String getTid() {
        return tid;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }

    public void setMemberLimit(int memberLimit) {
        this.memberLimit = memberLimit;
    }

    public void setMonthlyFee(double monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
