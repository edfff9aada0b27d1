/*
 * Describes one login device record, with its device id, type, IP, province, first and last login
 * times and owning user, as plain getters and setters that store values unchanged.
 */
package com.chen.apilibrary.bean;

public class LoginDeviceBean extends BaseBean {
    private String deviceId;
    /**
     * Both login times are strings, so any ordering or formatting is left to the caller.
     */
    private String firstLoginTime;
    /**
     * Uses long rather than the int id of GroupLevelBean, so ids beyond the int range fit; an
     * unset id or userId reads as 0.
     */
    private long id;
    private String lastLoginTime;
    private String loginDeviceType;
    private String loginIp;
    private String province;
    private long userId;


    public String getDeviceId() {
        return deviceId;
    }

    public String getFirstLoginTime() {
        return firstLoginTime;
    }

    public long getId() {
        return id;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLoginDeviceType() {
        return loginDeviceType;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public String getProvince() {
        return province;
    }

    public long getUserId() {
        return userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirstLoginTime(String firstLoginTime) {
        this.firstLoginTime = firstLoginTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLoginDeviceType(String loginDeviceType) {
        this.loginDeviceType = loginDeviceType;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
