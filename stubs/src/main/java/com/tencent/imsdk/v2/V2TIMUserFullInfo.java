// Stand-in for the IM SDK's full user profile (com.tencent.imsdk.v2): written from the app's callers. Setters mark the fields that setSelfInfo changes.
package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public static final int V2TIM_FRIEND_ALLOW_ANY = 0;
    public static final int V2TIM_FRIEND_NEED_CONFIRM = 1;
    public static final int V2TIM_FRIEND_DENY_ANY = 2;

    String selfSignature;
    int allowType = V2TIM_FRIEND_NEED_CONFIRM;
    int gender;
    long birthday;
    HashMap<String, byte[]> customInfo = new HashMap<>();
    // fields given to a setter, for setSelfInfo
    java.util.Set<String> modified = new java.util.HashSet<>();

    public void setNickname(String nickName) {
        this.nickName = nickName;
        modified.add("nickName");
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        modified.add("faceUrl");
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
        modified.add("selfSignature");
    }

    public int getAllowType() {
        return allowType;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
        modified.add("allowType");
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        modified.add("gender");
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
        modified.add("birthday");
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(HashMap<String, byte[]> customInfo) {
        this.customInfo = customInfo;
        modified.add("customInfo");
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.selfSignature = selfSignature;
        c.allowType = allowType;
        c.gender = gender;
        c.birthday = birthday;
        c.customInfo = new HashMap<>(customInfo);
        return c;
    }
}
