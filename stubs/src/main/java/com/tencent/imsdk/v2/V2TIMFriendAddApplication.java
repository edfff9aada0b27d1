// Stand-in for the IM SDK's friend request (com.tencent.imsdk.v2): what addFriend sends.
package com.tencent.imsdk.v2;

/**
 * It has no add type, so a successful add always makes both users friends, unlike the SDK's
 * setAddType, which can ask for a one-way add.
 */
public class V2TIMFriendAddApplication {
    String userID;
    String addWording;
    String addSource;
    String friendRemark;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    public void setAddSource(String addSource) {
        this.addSource = addSource;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }
}
