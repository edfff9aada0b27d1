// Stand-in for the UI kit's TUIContact FriendProfilePresenter (not served by any registry): a user's
// profile and the friend, blacklist, join-request and per-chat settings on it, through the IM SDK.
// The IM stand-in has no conversation pinning: pinned chats are kept here, per process.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactGroupApplyInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;
import com.tencent.qcloud.tuikit.tuicontact.interfaces.IFriendProfileLayout;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FriendProfilePresenter {
    static final String MODULE = "TUIContact";
    private static final Set<String> TOP_CHATS = new HashSet<>();

    private IFriendProfileLayout layout;

    public void setFriendProfileLayout(IFriendProfileLayout layout) {
        this.layout = layout;
    }

    /** Fills bean with the user's profile, friend remark and blacklist state, then shows it. */
    public void getUsersInfo(String id, ContactItemBean bean) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(id), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                bean.setId(id);
                if (!infos.isEmpty()) {
                    V2TIMUserFullInfo info = infos.get(0);
                    bean.setNickName(info.getNickName());
                    bean.setAvatarUrl(info.getFaceUrl());
                    bean.setSignature(info.getSelfSignature());
                }
                V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendInfo> friends) {
                        for (V2TIMFriendInfo friend : friends) {
                            if (id.equals(friend.getUserID())) {
                                bean.setFriend(true);
                                bean.setRemark(friend.getFriendRemark());
                            }
                        }
                        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                            @Override
                            public void onSuccess(List<V2TIMFriendInfo> blocked) {
                                for (V2TIMFriendInfo user : blocked) {
                                    if (id.equals(user.getUserID())) {
                                        bean.setBlackList(true);
                                    }
                                }
                                show(bean);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                show(bean);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        show(bean);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {}
        });
    }

    private void show(ContactItemBean bean) {
        if (layout != null) {
            layout.onDataSourceChanged(bean);
        }
    }

    public boolean isTopConversation(String id) {
        return TOP_CHATS.contains(id);
    }

    public void setConversationTop(String id, boolean top) {
        if (top) {
            TOP_CHATS.add(id);
        } else {
            TOP_CHATS.remove(id);
        }
    }

    /** Answers true when the chat is set to receive without notifying (do not disturb). */
    public void getC2CReceiveMessageOpt(List<String> ids, IUIKitCallback<Boolean> callback) {
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(ids, new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> options) {
                callback.onSuccess(!options.isEmpty()
                        && options.get(0).getC2CReceiveMessageOpt() != V2TIMMessageManager.V2TIM_RECEIVE_MESSAGE);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void setC2CReceiveMessageOpt(List<String> ids, boolean doNotDisturb) {
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(ids, doNotDisturb
                ? V2TIMMessageManager.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE : V2TIMMessageManager.V2TIM_RECEIVE_MESSAGE, null);
    }

    public void deleteFriend(List<String> ids, IUIKitCallback<Void> callback) {
        V2TIMManager.getFriendshipManager().deleteFromFriendList(ids, V2TIMFriendshipManager.V2TIM_FRIEND_TYPE_BOTH,
                operation(callback));
    }

    public void addToBlackList(List<String> ids) {
        V2TIMManager.getFriendshipManager().addToBlackList(ids, null);
    }

    public void deleteFromBlackList(List<String> ids) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(ids, null);
    }

    public void modifyRemark(String id, String remark, IUIKitCallback<String> callback) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.setUserID(id);
        info.setFriendRemark(remark);
        V2TIMManager.getFriendshipManager().setFriendInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(remark);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void acceptFriendApplication(FriendApplicationBean bean, int responseType, IUIKitCallback<Void> callback) {
        V2TIMManager.getFriendshipManager().acceptFriendApplication(bean.getApplication(), responseType, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult result) {
                bean.setAccept(true);
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void refuseFriendApplication(FriendApplicationBean bean, IUIKitCallback<Void> callback) {
        V2TIMManager.getFriendshipManager().refuseFriendApplication(bean.getApplication(), new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult result) {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void joinGroup(String groupId, String message, IUIKitCallback<Void> callback) {
        V2TIMManager.getInstance().joinGroup(groupId, message, done(callback));
    }

    public void acceptJoinGroupApply(ContactGroupApplyInfo info, IUIKitCallback<Void> callback) {
        V2TIMManager.getGroupManager().acceptGroupApplication(info.getTimGroupApplication(), "", done(callback));
    }

    public void refuseJoinGroupApply(ContactGroupApplyInfo info, String reason, IUIKitCallback<Void> callback) {
        V2TIMManager.getGroupManager().refuseGroupApplication(info.getTimGroupApplication(), reason, done(callback));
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

    private static <T> V2TIMValueCallback<T> operation(IUIKitCallback<Void> callback) {
        return new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        };
    }
}
