// Stand-in for the IM SDK's conversation (com.tencent.imsdk.v2): written from the app's callers.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Holds only what the app reads, in package fields that the conversation manager fills; unlike the
 * SDK's conversation, it has no getters such as isPinned or getDraftText.
 */
public class V2TIMConversation implements Serializable {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    long orderKey;
    final java.util.List<String> conversationGroupList = new java.util.ArrayList<>();
    boolean groupAtInfo;
    long markType;

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public long getOrderKey() {
        return orderKey;
    }
}
