// Stand-in for the UI kit's TUIGroup GroupInfoPresenter (not served by any registry): loads a group
// and its members from the IM SDK into a GroupInfo for its IGroupMemberLayout, and changes the group
// (name, notice, face, join type, the app's customInfo settings, members). The IM stand-in has no
// calls for a member's name card, pinning, do-not-disturb, folding or the invite type: those are
// kept in the GroupInfo and here, per process.
package com.tencent.qcloud.tuikit.tuigroup.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.interfaces.IGroupMemberLayout;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupInfoPresenter {
    static final String MODULE = "TUIGroup";
    private static final Set<String> TOP_CHATS = new HashSet<>();

    private final IGroupMemberLayout layout;
    private GroupInfo groupInfo;

    public GroupInfoPresenter(IGroupMemberLayout layout) {
        this.layout = layout;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void loadGroupInfo(String groupId) {
        loadGroupInfo(groupId, V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL);
    }

    /** Loads the group and its members of the given filter, then reports them to the layout. */
    public void loadGroupInfo(String groupId, int filter) {
        fetch(groupId, new IUIKitCallback<V2TIMGroupInfo>() {
            @Override
            public void onSuccess(V2TIMGroupInfo info) {
                GroupInfo group = toGroupInfo(info);
                groupInfo = group;
                loadMembers(group, filter, new IUIKitCallback<GroupInfo>() {
                    @Override
                    public void onSuccess(GroupInfo data) {
                        if (layout != null) {
                            layout.onGroupInfoChanged(data);
                        }
                    }
                });
            }
        });
    }

    public void loadGroupInfoOnlyMember(String groupId) {
        loadGroupInfo(groupId);
    }

    public void getGroupMembers(GroupInfo info, IUIKitCallback<GroupInfo> callback) {
        loadMembers(info, V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL, callback);
    }

    private void loadMembers(GroupInfo info, int filter, IUIKitCallback<GroupInfo> callback) {
        V2TIMManager.getGroupManager().getGroupMemberList(info.getId(), filter, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                List<GroupMemberInfo> members = new ArrayList<>();
                for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                    members.add(member(member));
                }
                info.setMemberDetails(members);
                callback.onSuccess(info);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    /** My name card in the group, else my nickname there. */
    public String getNickName() {
        if (groupInfo == null) {
            return "";
        }
        String self = V2TIMManager.getInstance().getLoginUser();
        for (GroupMemberInfo member : groupInfo.getMemberDetails()) {
            if (member.getAccount() != null && member.getAccount().equals(self)) {
                String card = member.getNameCard();
                return card == null || card.isEmpty() ? (member.getNickName() == null ? "" : member.getNickName()) : card;
            }
        }
        return "";
    }

    public void modifyGroupName(String name) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupInfo.getId());
        info.setGroupName(name);
        V2TIMManager.getGroupManager().setGroupInfo(info, done(new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                groupInfo.setGroupName(name);
                layout.onGroupInfoModified(name, 1);
            }
        }));
    }

    public void modifyMyGroupNickname(String nickname) {
        String self = V2TIMManager.getInstance().getLoginUser();
        for (GroupMemberInfo member : groupInfo.getMemberDetails()) {
            if (member.getAccount() != null && member.getAccount().equals(self)) {
                member.setNameCard(nickname);
            }
        }
        layout.onGroupInfoModified(nickname, 17);
    }

    /** type 3: the join type (value: its index); type 4: the invite type. */
    public void modifyGroupInfo(int value, int type) {
        if (type == 3) {
            V2TIMGroupInfo info = new V2TIMGroupInfo();
            info.setGroupID(groupInfo.getId());
            info.setGroupAddOpt(value);
            V2TIMManager.getGroupManager().setGroupInfo(info, done(new IUIKitCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    groupInfo.setJoinType(value);
                    layout.onGroupInfoModified(value, type);
                }
            }));
        } else if (type == 4) {
            groupInfo.setInviteType(value);
            layout.onGroupInfoModified(value, type);
        }
    }

    public void modifyGroupFaceUrl(String groupId, String faceUrl, IUIKitCallback<Void> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        info.setFaceUrl(faceUrl);
        V2TIMManager.getGroupManager().setGroupInfo(info, done(callback));
    }

    /** One of the app's group settings, kept in the group's customInfo. */
    public void setCustomSetting(String groupId, String key, String value, IUIKitCallback<Void> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        Map<String, byte[]> custom = new HashMap<>();
        custom.put(key, value.getBytes(StandardCharsets.UTF_8));
        info.setCustomInfo(custom);
        V2TIMManager.getGroupManager().setGroupInfo(info, done(new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (groupInfo != null && groupId.equals(groupInfo.getId())) {
                    groupInfo.getCustomInfo().putAll(custom);
                }
                callback.onSuccess(null);
            }

            @Override
            public void onError(String module, int code, String msg) {
                callback.onError(module, code, msg);
            }
        }));
    }

    public void deleteGroup(IUIKitCallback<Void> callback) {
        V2TIMManager.getInstance().dismissGroup(groupInfo.getId(), done(callback));
    }

    public void quitGroup(IUIKitCallback<Void> callback) {
        V2TIMManager.getInstance().quitGroup(groupInfo.getId(), done(callback));
    }

    public void setTopConversation(String groupId, boolean top, IUIKitCallback<Void> callback) {
        if (top) {
            TOP_CHATS.add(groupId);
        } else {
            TOP_CHATS.remove(groupId);
        }
        if (groupInfo != null && groupId.equals(groupInfo.getId())) {
            groupInfo.setTopChat(top);
        }
        callback.onSuccess(null);
    }

    public void setGroupNotDisturb(GroupInfo info, boolean notDisturb, IUIKitCallback<Void> callback) {
        info.setMessageReceiveOption(notDisturb ? 2 : 0);
        callback.onSuccess(null);
    }

    public void setGroupFold(GroupInfo info, boolean fold, IUIKitCallback<Void> callback) {
        info.setFolded(fold);
        callback.onSuccess(null);
    }

    public void inviteGroupMembers(String groupId, List<String> ids, IUIKitCallback<Object> callback) {
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, ids, new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> results) {
                callback.onSuccess(results);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void deleteGroupMembers(String groupId, List<String> ids, IUIKitCallback<List<String>> callback) {
        V2TIMManager.getGroupManager().kickGroupMember(groupId, ids, "", new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> results) {
                callback.onSuccess(ids);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void removeGroupMembers(GroupInfo info, List<GroupMemberInfo> members, IUIKitCallback callback) {
        List<String> ids = new ArrayList<>();
        for (GroupMemberInfo member : members) {
            ids.add(member.getAccount());
        }
        deleteGroupMembers(info.getId(), ids, new IUIKitCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> removed) {
                info.getMemberDetails().removeAll(members);
                callback.onSuccess(removed);
            }

            @Override
            public void onError(String module, int code, String msg) {
                callback.onError(module, code, msg);
            }
        });
    }

    static void fetch(String groupId, IUIKitCallback<V2TIMGroupInfo> callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                if (results.isEmpty() || results.get(0).getResultCode() != 0) {
                    callback.onError(MODULE, results.isEmpty() ? -1 : results.get(0).getResultCode(),
                            results.isEmpty() ? "no such group" : results.get(0).getResultMessage());
                } else {
                    callback.onSuccess(results.get(0).getGroupInfo());
                }
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    private static GroupInfo toGroupInfo(V2TIMGroupInfo info) {
        GroupInfo group = new GroupInfo();
        group.setId(info.getGroupID());
        group.setGroupName(info.getGroupName());
        group.setGroupType(info.getGroupType());
        group.setFaceUrl(info.getFaceUrl());
        group.setNotice(info.getNotification());
        group.setOwner(info.getOwner());
        group.setRole(info.getRole());
        group.setMemberCount(info.getMemberCount());
        group.setJoinType(info.getGroupAddOpt());
        group.setMessageReceiveOption(info.getRecvOpt());
        group.setTopChat(TOP_CHATS.contains(info.getGroupID()));
        group.setCustomInfo(info.getCustomInfo());
        return group;
    }

    static GroupMemberInfo member(V2TIMGroupMemberFullInfo member) {
        GroupMemberInfo info = new GroupMemberInfo();
        info.setAccount(member.getUserID());
        info.setNickName(member.getNickName());
        info.setNameCard(member.getNameCard());
        info.setIconUrl(member.getFaceUrl());
        info.setMemberType(member.getRole());
        return info;
    }

    static V2TIMCallback done(IUIKitCallback<Void> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        };
    }
}
