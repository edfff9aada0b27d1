// Stand-in for the UI kit's TUIGroup GroupApplyInfo (not served by any registry): one request to
// join a group (with the IM application it came from); status 0 pending, 1 accepted, -1 refused.
package com.tencent.qcloud.tuikit.tuigroup.bean;

import com.tencent.imsdk.v2.V2TIMGroupApplication;

import java.io.Serializable;

public class GroupApplyInfo implements Serializable {
    public static final int ACCEPTED = 1;
    public static final int REFUSED = -1;

    private String groupId;
    private String fromUserID;
    private String fromUserNickName;
    private String fromUserFaceUrl;
    private String addWording;
    private int status;
    private V2TIMGroupApplication timGroupApplication;

    public static GroupApplyInfo from(V2TIMGroupApplication application) {
        GroupApplyInfo info = new GroupApplyInfo();
        info.groupId = application.getGroupID();
        info.fromUserID = application.getFromUser();
        info.fromUserNickName = application.getFromUserNickName();
        info.fromUserFaceUrl = application.getFromUserFaceUrl();
        info.addWording = application.getRequestMsg();
        info.timGroupApplication = application;
        return info;
    }

    public V2TIMGroupApplication getTimGroupApplication() {
        return timGroupApplication;
    }

    public String getGroupId() {
        return groupId;
    }


    public String getFromUserID() {
        return fromUserID;
    }


    public String getFromUserNickName() {
        return fromUserNickName;
    }


    public String getFromUserFaceUrl() {
        return fromUserFaceUrl;
    }


    public String getAddWording() {
        return addWording;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
