// Stand-in for the UI kit's TUIGroup GroupInfo (not served by any registry): a group's profile as the
// group screens show it, with the app's customInfo map.
package com.tencent.qcloud.tuikit.tuigroup.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupInfo implements Serializable {
    public static final int ROLE_ADMIN = 300;
    public static final int ROLE_OWNER = 400;

    private String id;
    private String groupName;
    private String groupType;
    private String faceUrl;
    private String notice;
    private String owner;
    private int role;
    private int memberCount;
    private int joinType;
    private int inviteType;
    private boolean topChat;
    private boolean folded;
    private int messageReceiveOption;
    private List<GroupMemberInfo> memberDetails = new ArrayList<>();
    private HashMap<String, byte[]> customInfo = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isOwner() {
        return role == ROLE_OWNER;
    }

    public boolean isCanManagerGroup() {
        return role == ROLE_OWNER || role == ROLE_ADMIN;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public int getInviteType() {
        return inviteType;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public boolean isFolded() {
        return folded;
    }

    public void setFolded(boolean folded) {
        this.folded = folded;
    }

    /** True when the group's messages are not notified (received quietly or not at all). */
    public boolean getMessageReceiveOption() {
        return messageReceiveOption != 0;
    }

    public void setMessageReceiveOption(int messageReceiveOption) {
        this.messageReceiveOption = messageReceiveOption;
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<GroupMemberInfo> memberDetails) {
        this.memberDetails = memberDetails;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, byte[]> customInfo) {
        this.customInfo = customInfo == null ? new HashMap<>() : new HashMap<>(customInfo);
    }
}
