// Stand-in for the UI kit's TUIContact ContactPresenter (not served by any registry): loads the
// friend list (4), the blacklist (2), the joined groups (3) or a group's members (5) from the IM SDK and hands them to its
// IContactListView.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.interfaces.IContactListView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ContactPresenter {
    public static final int BLACK_LIST = 2;
    public static final int GROUP_LIST = 3;
    public static final int CONTACT_LIST = 4;
    public static final int GROUP_MEMBER_LIST = 5;
    private static final String MODULE = "TUIContact";

    private IContactListView contactListView;
    private int dataSource = CONTACT_LIST;

    public void setContactListView(IContactListView view) {
        contactListView = view;
    }

    /** Reloads the friend list whenever the IM reports a friend change. */
    public void setFriendListListener() {
        V2TIMManager.getFriendshipManager().addFriendListener(new V2TIMFriendshipListener() {
            @Override
            public void onFriendListAdded(List<V2TIMFriendInfo> users) {
                reload(CONTACT_LIST);
            }

            @Override
            public void onFriendListDeleted(List<String> userList) {
                reload(CONTACT_LIST);
            }

            @Override
            public void onFriendApplicationListAdded(List<com.tencent.imsdk.v2.V2TIMFriendApplication> applicationList) {
                if (contactListView != null) {
                    contactListView.onFriendApplicationChanged();
                }
            }
        });
    }

    public void setBlackListListener() {
        // the IM stand-in reports no blacklist changes: deleteFromBlackList reloads the list itself
    }

    private void reload(int type) {
        if (dataSource == type) {
            loadDataSource(type);
        }
    }

    public void loadDataSource(int type) {
        dataSource = type;
        V2TIMValueCallback<List<V2TIMFriendInfo>> callback = new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                List<ContactItemBean> beans = new ArrayList<>();
                for (V2TIMFriendInfo friend : friends) {
                    ContactItemBean bean = fromUser(friend.getUserProfile());
                    bean.setId(friend.getUserID());
                    bean.setRemark(friend.getFriendRemark());
                    bean.setFriend(type != BLACK_LIST);
                    bean.setBlackList(type == BLACK_LIST);
                    beans.add(bean);
                }
                deliver(beans);
            }

            @Override
            public void onError(int code, String desc) {
                deliver(new ArrayList<>());
            }
        };
        if (type == GROUP_LIST) {
            V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfo> groups) {
                    List<ContactItemBean> beans = new ArrayList<>();
                    for (V2TIMGroupInfo group : groups) {
                        ContactItemBean bean = new ContactItemBean(group.getGroupID());
                        bean.setNickName(group.getGroupName());
                        bean.setAvatarUrl(group.getFaceUrl());
                        beans.add(bean);
                    }
                    deliver(beans);
                }

                @Override
                public void onError(int code, String desc) {
                    deliver(new ArrayList<>());
                }
            });
        } else if (type == BLACK_LIST) {
            V2TIMManager.getFriendshipManager().getBlackList(callback);
        } else {
            V2TIMManager.getFriendshipManager().getFriendList(callback);
        }
    }
    public void loadGroupMemberList(String groupId) {
        dataSource = GROUP_MEMBER_LIST;
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                List<ContactItemBean> beans = new ArrayList<>();
                for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                    ContactItemBean bean = new ContactItemBean(member.getUserID());
                    bean.setNickName(member.getNickName());
                    bean.setRemark(member.getNameCard());
                    bean.setAvatarUrl(member.getFaceUrl());
                    beans.add(bean);
                }
                deliver(beans);
            }

            @Override
            public void onError(int code, String desc) {
                deliver(new ArrayList<>());
            }
        });
    }

    public void deleteFromBlackList(List<String> ids) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(ids, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> results) {
                reload(BLACK_LIST);
            }

            @Override
            public void onError(int code, String desc) {}
        });
    }

    public void getFriendApplicationUnreadCount(IUIKitCallback<Integer> callback) {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(com.tencent.imsdk.v2.V2TIMFriendApplicationResult result) {
                callback.onSuccess(result.getUnreadCount());
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    /** Sends a group tip (a custom message holding json) into the group; answers the group id. */
    public void sendCustomGroupTipsMessage(String groupId, String json, IUIKitCallback<String> callback) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(message, null, groupId, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {}

            @Override
            public void onSuccess(V2TIMMessage sent) {
                callback.onSuccess(groupId);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    private void deliver(List<ContactItemBean> beans) {
        if (contactListView != null) {
            contactListView.onDataSourceChanged(beans);
        }
    }

    static ContactItemBean fromUser(V2TIMUserFullInfo info) {
        ContactItemBean bean = new ContactItemBean(info == null ? null : info.getUserID());
        if (info != null) {
            bean.setNickName(info.getNickName());
            bean.setAvatarUrl(info.getFaceUrl());
            bean.setSignature(info.getSelfSignature());
        }
        return bean;
    }
}
