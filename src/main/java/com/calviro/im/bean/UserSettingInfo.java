/*
 * Mutable holder for one user's account and search settings, keeping every value as a String. Each
 * field has a matching getter and setter that stores or returns the value unchanged, with no
 * validation, defaulting or conversion, so null stays null. Unlike ReportReasonBean, this class
 * does not implement Serializable.
 */
package com.calviro.im.bean;

public class UserSettingInfo {
    private String accid;
    private String appid;
    /**
     * The search settings and codeLogin are kept as text rather than booleans, so callers compare
     * string values instead of testing a flag.
     */
    private String appSearch;
    private String cardSearch;
    private String codeLogin;
    private String deviceStatus;
    private String email;
    private String phoneSearch;
    /**
     * phonenumber and email sit beside accid, appid and userId; nothing here ties them together or
     * checks their format.
     */
    private String phonenumber;
    private String qrSearch;
    private String userId;

    public String getAccid() {
        return accid;
    }

    public String getAppSearch() {
        return appSearch;
    }

    public String getAppid() {
        return appid;
    }

    public String getCardSearch() {
        return cardSearch;
    }

    public String getCodeLogin() {
        return codeLogin;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneSearch() {
        return phoneSearch;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getQrSearch() {
        return qrSearch;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAppSearch(String appSearch) {
        this.appSearch = appSearch;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCardSearch(String cardSearch) {
        this.cardSearch = cardSearch;
    }

    public void setCodeLogin(String codeLogin) {
        this.codeLogin = codeLogin;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneSearch(String phoneSearch) {
        this.phoneSearch = phoneSearch;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setQrSearch(String qrSearch) {
        this.qrSearch = qrSearch;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
