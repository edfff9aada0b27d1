// Stand-in for the IM SDK's group manager (com.tencent.imsdk.v2): groups of the in-memory IM of
// V2TIMManager: create with members, info and custom info, members with roles, join
// applications, mute, kick. Owner 400, admin 300, member 200.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static com.tencent.imsdk.v2.V2TIMManager.*;

public class V2TIMGroupManager {
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
    public static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 1;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ADMIN = 2;
    public static final int V2TIM_GROUP_MEMBER_FILTER_COMMON = 4;

    private static final int OWNER = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER;
    private static final int ADMIN = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;

    V2TIMGroupManager() {
    }

    private static V2TIMGroupMemberFullInfo member(String userID, int role) {
        V2TIMGroupMemberFullInfo member = new V2TIMGroupMemberFullInfo();
        member.userID = userID;
        member.role = role;
        member.joinTime = now();
        return member;
    }

    /** A copy with the profile of the member filled in. */
    private static V2TIMGroupMemberFullInfo view(V2TIMGroupMemberFullInfo member) {
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        V2TIMUserFullInfo profile = account(member.userID).profile;
        m.userID = member.userID;
        m.nickName = profile.nickName;
        m.faceUrl = profile.faceUrl;
        m.nameCard = member.nameCard;
        m.role = member.role;
        m.muteUntil = member.muteUntil;
        m.joinTime = member.joinTime;
        return m;
    }

    private static List<V2TIMGroupMemberInfo> infos(List<String> userIDs) {
        List<V2TIMGroupMemberInfo> list = new ArrayList<>();
        for (String userID : userIDs) {
            list.add(view(member(userID, 0)));
        }
        return list;
    }

    /** The group where the logged-in user has at least the role, else answers the error. */
    private static Group managed(String groupID, int role, Object callback) {
        if (notLoggedIn(callback)) {
            return null;
        }
        Group group = groups.get(groupID);
        V2TIMGroupMemberFullInfo self = group == null ? null : group.members.get(loginUser);
        int code = group == null ? ERR_GROUP_NOT_FOUND : self == null ? ERR_NOT_MEMBER : self.role < role ? ERR_NO_PERMISSION : 0;
        if (code == 0) {
            return group;
        }
        String desc = code == ERR_NO_PERMISSION ? "no permission" : "not a member of the group";
        if (callback instanceof V2TIMValueCallback) {
            fail((V2TIMValueCallback<?>) callback, code, desc);
        } else {
            fail((V2TIMCallback) callback, code, desc);
        }
        return null;
    }

    private static void tellMembers(Group group, java.util.function.Consumer<V2TIMGroupListener> event) {
        if (loginUser != null && group.members.containsKey(loginUser)) {
            for (V2TIMGroupListener listener : groupListeners) {
                event.accept(listener);
            }
        }
    }

    /** The logged-in user owns the new group; memberList joins it. Answers the group ID. */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        createGroupAs(loginUser, info, memberList, callback);
    }

    /** The IM server's own group creation (as its REST API does): owned by the account owner, logged in or not. */
    public void createGroupAs(String owner, V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        String groupID = info.groupID != null && !info.groupID.isEmpty() ? info.groupID : "@TGS#" + UUID.randomUUID().toString().substring(0, 8);
        if (groups.containsKey(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "group ID in use");
            return;
        }
        Group group = new Group();
        V2TIMGroupInfo stored = info.copy();
        stored.groupID = groupID;
        stored.groupType = info.groupType == null ? GROUP_TYPE_WORK : info.groupType;
        stored.owner = owner;
        stored.createTime = now();
        groups.put(groupID, group);
        copyInto(group.info, stored);
        group.members.put(owner, member(owner, OWNER));
        if (memberList != null) {
            for (V2TIMCreateGroupMemberInfo m : memberList) {
                if (!group.members.containsKey(m.userID)) {
                    group.members.put(m.userID, member(m.userID, m.role));
                }
            }
        }
        succeed(callback, groupID);
    }

    private static void copyInto(V2TIMGroupInfo to, V2TIMGroupInfo from) {
        to.groupID = from.groupID;
        to.groupType = from.groupType;
        to.groupName = from.groupName;
        to.faceUrl = from.faceUrl;
        to.notification = from.notification;
        to.introduction = from.introduction;
        to.owner = from.owner;
        to.groupAddOpt = from.groupAddOpt;
        to.allMuted = from.allMuted;
        to.createTime = from.createTime;
        to.customInfo = from.customInfo;
    }

    private static V2TIMGroupInfo view(Group group) {
        V2TIMGroupInfo info = group.info.copy();
        info.memberCount = group.members.size();
        V2TIMGroupMemberFullInfo self = loginUser == null ? null : group.members.get(loginUser);
        info.role = self == null ? 0 : self.role;
        return info;
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMGroupInfo> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.containsKey(loginUser)) {
                list.add(view(group));
            }
        }
        succeed(callback, list);
    }

    /** One result a group; a group that does not exist has resultCode ERR_GROUP_NOT_FOUND. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMGroupInfoResult> list = new ArrayList<>();
        for (String groupID : groupIDList) {
            V2TIMGroupInfoResult result = new V2TIMGroupInfoResult();
            Group group = groups.get(groupID);
            if (group == null) {
                result.resultCode = ERR_GROUP_NOT_FOUND;
                result.resultMessage = "group not found";
                result.groupInfo = new V2TIMGroupInfo();
                result.groupInfo.groupID = groupID;
            } else {
                result.groupInfo = view(group);
            }
            list.add(result);
        }
        succeed(callback, list);
    }

    /** Owner and admins change the fields given to a setter of info (name, notification, custom info...). */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        Group group = managed(info.groupID, ADMIN, callback);
        if (group == null) {
            return;
        }
        update(group, info, callback);
    }

    /** The IM server's own change (as its REST API does): any group, logged in or not. */
    public void setGroupInfoAsServer(V2TIMGroupInfo info, V2TIMCallback callback) {
        Group group = groups.get(info.groupID);
        if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        update(group, info, callback);
    }

    private static void update(Group group, V2TIMGroupInfo info, V2TIMCallback callback) {
        V2TIMGroupInfo stored = group.info;
        for (String field : info.modified) {
            switch (field) {
                case "groupName": stored.groupName = info.groupName; break;
                case "faceUrl": stored.faceUrl = info.faceUrl; break;
                case "notification": stored.notification = info.notification; break;
                case "introduction": stored.introduction = info.introduction; break;
                case "groupAddOpt": stored.groupAddOpt = info.groupAddOpt; break;
                case "allMuted": stored.allMuted = info.allMuted; break;
                default: stored.customInfo.putAll(info.customInfo); break;
            }
        }
        succeed(callback);
        tellMembers(group, l -> l.onGroupInfoChanged(info.groupID));
    }

    /**
     * nextSeq is ignored, and every matching member comes back in one page with nextSeq 0. The
     * SDK, in contrast, pages the member list and answers a nonzero nextSeq while more members
     * remain.
     */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        Group group = managed(groupID, 0, callback);
        if (group == null) {
            return;
        }
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo member : group.members.values()) {
            boolean wanted = filter == V2TIM_GROUP_MEMBER_FILTER_ALL
                    || (filter & V2TIM_GROUP_MEMBER_FILTER_OWNER) != 0 && member.role == OWNER
                    || (filter & V2TIM_GROUP_MEMBER_FILTER_ADMIN) != 0 && member.role == ADMIN
                    || (filter & V2TIM_GROUP_MEMBER_FILTER_COMMON) != 0 && member.role < ADMIN;
            if (wanted) {
                list.add(view(member));
            }
        }
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        result.memberInfoList = list;
        result.nextSeq = 0;
        succeed(callback, result);
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Group group = groups.get(groupID);
        if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        for (String userID : memberList) {
            V2TIMGroupMemberFullInfo member = group.members.get(userID);
            if (member != null) {
                list.add(view(member));
            }
        }
        succeed(callback, list);
    }

    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        Group group = managed(groupID, 0, callback);
        if (group == null) {
            return;
        }
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        List<String> added = new ArrayList<>();
        for (String userID : userList) {
            boolean isNew = !group.members.containsKey(userID);
            if (isNew) {
                group.members.put(userID, member(userID, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER));
                added.add(userID);
            }
            results.add(new V2TIMGroupMemberOperationResult(userID, isNew ? 1 : 0));
        }
        succeed(callback, results);
        tellMembers(group, l -> l.onMemberEnter(groupID, infos(added)));
    }

    /** Owner and admins remove members with a lower role. */
    public void kickGroupMember(String groupID, List<String> memberList, String reason, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        // reason is ignored here, so it goes nowhere. The SDK sends the kick reason along with the
        // kick.
        Group group = managed(groupID, ADMIN, callback);
        if (group == null) {
            return;
        }
        int selfRole = group.members.get(loginUser).role;
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        List<String> kicked = new ArrayList<>();
        for (String userID : memberList) {
            V2TIMGroupMemberFullInfo member = group.members.get(userID);
            boolean ok = member != null && member.role < selfRole;
            if (ok) {
                group.members.remove(userID);
                kicked.add(userID);
            }
            results.add(new V2TIMGroupMemberOperationResult(userID, ok ? 1 : 0));
        }
        succeed(callback, results);
        tellMembers(group, l -> l.onMemberKicked(groupID, view(member(loginUser, selfRole)), infos(kicked)));
    }

    /** Owner and admins mute a member with a lower role for seconds (0 lifts it). */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        Group group = managed(groupID, ADMIN, callback);
        if (group == null) {
            return;
        }
        V2TIMGroupMemberFullInfo member = group.members.get(userID);
        if (member == null || member.role >= group.members.get(loginUser).role) {
            fail(callback, member == null ? ERR_NOT_MEMBER : ERR_NO_PERMISSION, "cannot mute " + userID);
            return;
        }
        member.muteUntil = seconds > 0 ? now() + seconds : 0;
        succeed(callback);
        tellMembers(group, l -> l.onMemberInfoChanged(groupID, Collections.singletonList(userID)));
    }

    /** The owner makes a member admin or member again. */
    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        Group group = managed(groupID, OWNER, callback);
        if (group == null) {
            return;
        }
        V2TIMGroupMemberFullInfo member = group.members.get(userID);
        if (member == null || member.role == OWNER || role >= OWNER) {
            fail(callback, ERR_INVALID_PARAMETERS, "cannot set the role of " + userID);
            return;
        }
        member.role = role;
        succeed(callback);
        tellMembers(group, l -> l.onMemberInfoChanged(groupID, Collections.singletonList(userID)));
    }

    /** The owner hands the group to another member and becomes a member. */
    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        Group group = managed(groupID, OWNER, callback);
        if (group == null) {
            return;
        }
        V2TIMGroupMemberFullInfo member = group.members.get(userID);
        if (member == null || member.role == OWNER) {
            fail(callback, ERR_INVALID_PARAMETERS, "cannot transfer the group to " + userID);
            return;
        }
        group.members.get(loginUser).role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        member.role = OWNER;
        group.info.owner = userID;
        succeed(callback);
        tellMembers(group, l -> l.onMemberInfoChanged(groupID, java.util.Arrays.asList(loginUser, userID)));
    }

    void join(String groupID, String message, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Group group = groups.get(groupID);
        if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        if (group.members.containsKey(loginUser)) {
            fail(callback, ERR_ALREADY_MEMBER, "already a member");
            return;
        }
        if (group.info.groupAddOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) {
            fail(callback, ERR_JOIN_FORBIDDEN, "the group takes no members");
            return;
        }
        if (group.info.groupAddOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY) {
            group.members.put(loginUser, member(loginUser, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER));
            succeed(callback);
            tellMembers(group, l -> l.onMemberEnter(groupID, infos(Collections.singletonList(loginUser))));
            return;
        }
        V2TIMGroupApplication application = new V2TIMGroupApplication();
        application.groupID = groupID;
        application.fromUser = loginUser;
        application.fromUserNickName = account(loginUser).profile.nickName;
        application.fromUserFaceUrl = account(loginUser).profile.faceUrl;
        application.requestMsg = message;
        application.addTime = now();
        group.applications.add(application);
        // the request is sent; the user joins when an admin accepts it
        succeed(callback);
    }

    void quit(String groupID, V2TIMCallback callback) {
        Group group = managed(groupID, 0, callback);
        if (group == null) {
            return;
        }
        if (group.members.get(loginUser).role == OWNER) {
            fail(callback, ERR_NO_PERMISSION, "the owner cannot quit; dismiss the group");
            return;
        }
        String self = loginUser;
        group.members.remove(self);
        succeed(callback);
        for (V2TIMGroupListener listener : groupListeners) {
            listener.onMemberLeave(groupID, view(member(self, 0)));
        }
    }

    void dismiss(String groupID, V2TIMCallback callback) {
        Group group = managed(groupID, OWNER, callback);
        if (group == null) {
            return;
        }
        groups.remove(groupID);
        succeed(callback);
        for (V2TIMGroupListener listener : groupListeners) {
            listener.onGroupDismissed(groupID, view(member(loginUser, OWNER)));
        }
    }

    /** Unhandled applications to the groups the logged-in user owns or administers. */
    public void getGroupApplicationList(V2TIMValueCallback<V2TIMGroupApplicationResult> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMGroupApplication> list = new ArrayList<>();
        for (Group group : groups.values()) {
            V2TIMGroupMemberFullInfo self = group.members.get(loginUser);
            if (self != null && self.role >= ADMIN) {
                for (V2TIMGroupApplication application : group.applications) {
                    if (application.handleStatus == V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) {
                        list.add(application);
                    }
                }
            }
        }
        V2TIMGroupApplicationResult result = new V2TIMGroupApplicationResult();
        result.groupApplicationList = list;
        result.unreadCount = list.size();
        succeed(callback, result);
    }

    /**
     * reason is ignored here. The SDK sends it along with the decision on the application.
     */
    public void acceptGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        handle(application, true, callback);
    }

    /**
     * reason is ignored here. The SDK sends it along with the decision on the application.
     */
    public void refuseGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        handle(application, false, callback);
    }

    private void handle(V2TIMGroupApplication application, boolean accept, V2TIMCallback callback) {
        Group group = managed(application.groupID, ADMIN, callback);
        if (group == null) {
            return;
        }
        for (V2TIMGroupApplication stored : group.applications) {
            if (stored.fromUser.equals(application.fromUser)
                    && stored.handleStatus == V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) {
                stored.handleStatus = V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_SELF;
            }
        }
        application.handleStatus = V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_SELF;
        if (accept && !group.members.containsKey(application.fromUser)) {
            group.members.put(application.fromUser, member(application.fromUser, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER));
            succeed(callback);
            tellMembers(group, l -> l.onMemberEnter(application.groupID, infos(Collections.singletonList(application.fromUser))));
            return;
        }
        succeed(callback);
    }
}
