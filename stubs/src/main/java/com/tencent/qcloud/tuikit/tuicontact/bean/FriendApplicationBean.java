// Stand-in for the UI kit's TUIContact FriendApplicationBean (not served by any registry): a friend
// request (with the IM application it came from); addType 1 came in, 2 went out, 3 both ways.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import com.tencent.imsdk.v2.V2TIMFriendApplication;

import java.io.Serializable;

public class FriendApplicationBean implements Serializable {
    private String userId;
    private String nickName;
    private String faceUrl;
    private String addWording;
    private int addType;
    private boolean isAccept;
    private V2TIMFriendApplication application;

    public static FriendApplicationBean from(V2TIMFriendApplication application) {
        FriendApplicationBean bean = new FriendApplicationBean();
        bean.userId = application.getUserID();
        bean.nickName = application.getNickname();
        bean.faceUrl = application.getFaceUrl();
        bean.addWording = application.getAddWording();
        bean.addType = application.getType();
        bean.application = application;
        return bean;
    }

    public V2TIMFriendApplication getApplication() {
        return application;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getAddWording() {
        return addWording;
    }

    public int getAddType() {
        return addType;
    }

    public boolean isAccept() {
        return isAccept;
    }

    public void setAccept(boolean accept) {
        isAccept = accept;
    }
}
