// Stand-in for the IM SDK's friend application (com.tencent.imsdk.v2): a pending request, seen by both sides.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Lacks the SDK's V2TIM_FRIEND_APPLICATION_BOTH; each entry is incoming or outgoing.
 */
public class V2TIMFriendApplication implements Serializable {
    public static final int V2TIM_FRIEND_APPLICATION_COME_IN = 1;
    public static final int V2TIM_FRIEND_APPLICATION_SEND_OUT = 2;

    String userID;
    String nickname;
    String faceUrl;
    String addWording;
    String addSource;
    long addTime;
    int type;

    public String getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getAddWording() {
        return addWording;
    }

    public String getAddSource() {
        return addSource;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getType() {
        return type;
    }
}
