/*
 * Holds one login answer's data as nine private String fields, each with a plain getter and setter
 * that neither checks nor converts, so a field never set stays null.
 */
package com.chen.apilibrary.bean;

/**
 * data of a login answer. access_token is the HTTP token; accid and token are the IM user ID and
 * its UserSig; imAppid is the IM app id as a string.
 */
public class LoginBean extends BaseBean {
    /**
     * The accessor names keep the underscore, getAccess_token and setAccess_token, matching the
     * field name.
     */
    private String access_token;
    private String accid;
    /**
     * Kept apart from imAppid; nothing in this class links the two.
     */
    private String appid;
    private String avatar;
    private String email;
    /**
     * A String here, while the saved account's imAppId column is an integer, so storing it there
     * needs a parse first.
     */
    private String imAppid;
    private String nickName;
    private String phonenumber;
    private String token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImAppid() {
        return imAppid;
    }

    public void setImAppid(String imAppid) {
        this.imAppid = imAppid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
