/*
 * Shows a group chat screen: it reads a GroupInfo from the fragment arguments, wires the chat
 * view, presenter and message click handling, and fetches the group's custom fields through
 * V2TIMManager. The fetch at view creation may show a notice banner or an expiry dialog. The fetch
 * on each resume refreshes loginUserIsManager, revoke permission and canCheckUserDetail, which the
 * avatar-click handler reads later. The expiry dialog can lead to quitGroup, which dismisses or
 * leaves the group and finishes the activity on success. setPresenter must be called before the
 * view is created, because initView uses the presenter at once.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.dialog.MyCommonAlertDialog;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MergeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppHelper;
import app.helper.DialogHelper;

public class TUIGroupChatFragment extends TUIBaseChatFragment {
    /**
     * Static accessor for TAG, used by the message listener's error log.
     */
    public static String getLogTag() {
        return TAG;
    }

    private static final String TAG = TUIGroupChatFragment.class.getSimpleName();

    /**
     * Set only from the "chatInfo" argument in onCreateView; it stays null when that argument is
     * missing, which is why onResume checks it.
     */
    private GroupInfo groupInfo;
    /**
     * Supplied through setPresenter; initView dereferences it, so it must be set before the view
     * is created.
     */
    private GroupChatPresenter presenter;

    public TUIGroupChatFragment() {}

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        TUIChatLog.i(TAG, "oncreate view " + this);
        baseView = super.onCreateView(inflater, container, savedInstanceState);

        // With no arguments or no "chatInfo" entry, the base view is returned unwired and
        // groupInfo stays null, so no presenter call or group fetch happens.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return baseView;
        }
        groupInfo = (GroupInfo) bundle.getSerializable("chatInfo");

        if (groupInfo == null) {
            return baseView;
        }

        initView(true);

        // Fetched after initView, so the success callback updates a chat view that is already
        // bound to this group.
        getCustomInfo();
        return baseView;
    }

    /**
     * Loads this group's info once and acts on two custom fields, whose values arrive as byte
     * arrays and are decoded with the platform default charset. Only the first result is used; an
     * empty list does nothing, and an error only shows a toast.
     */
    public void getCustomInfo() {
        V2TIMManager.getGroupManager().getGroupsInfo(Arrays.asList(groupInfo.getId()), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("loadGroupPublicInfo failed, code: " + code + "|desc: " + ErrorMessageConverter.convertIMError(code, desc));
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults.size() > 0) {
                    V2TIMGroupInfoResult information = v2TIMGroupInfoResults.get(0);

                    Map<String, byte[]> map = information.getGroupInfo().getCustomInfo();
                    // 取出自定义的公告模式，判断是否显示通知
                    byte[] isShowNotice = map.get("notice_mode");
                    // The banner needs notice_mode equal to "1" and a non-empty notification; for
                    // example, notice_mode "0" or an empty notification shows nothing.
                    if (map.containsKey("notice_mode") && new String(isShowNotice).equals("1") && !TextUtils.isEmpty(information.getGroupInfo().getNotification())) {
                        chatView.showCustomNotice(information.getGroupInfo().getNotification());
                    }
                    if (map.containsKey("expire_date")) {
                        String expireData = new String(map.get("expire_date"));
                        if (!TextUtils.isEmpty(expireData)) {
                            // expire_date is parsed by AppHelper.parseDate and compared with the
                            // current time in milliseconds; only a date that has already passed
                            // leads to the dialog.
                            Date date = AppHelper.parseDate(expireData);
                            Date now = new Date();
                            if (date.getTime() < now.getTime()) {
                                // isOld is AppHelper.isOlderThanWeek(date, now), and a group role
                                // of 400 is passed as isOwner; for example, a past date with isOld
                                // false shows the dialog without its second button.
                                showGroupExpireDate(AppHelper.isOlderThanWeek(date, now), information.getGroupInfo().getRole() == 400);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public ChatInfo getChatInfo() {
        return groupInfo;
    }

    /**
     * Binds the presenter and group to the chat view, installs the message click listener, then
     * sets up the title bar extension; each step reads groupInfo, so it must be non-null here.
     */
    @Override
    public void initView(boolean needTitle) {
        super.initView(needTitle);
        chatView.setPresenter(presenter);
        presenter.setGroupInfo(groupInfo);

        chatView.setChatInfo(groupInfo);
        chatView.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                // The popup menu receives the adapter position minus one.
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onMessageClick(View view, int position, TUIMessageBean messageInfo) {
                // Only merged messages react to a click: they open the forward-chat activity with
                // the message and the chat info, and other message types are ignored.
                if (messageInfo instanceof MergeMessageBean) {
                    if (getChatInfo() == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("forward_merge_message_key", messageInfo);
                    bundle.putSerializable("chatInfo", getChatInfo());

                    TUICore.startActivity("TUIForwardChatNewActivity", bundle);
                }
            }

            @Override
            public void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
                // The unshifted position is recorded as selected, while the popup menu again gets
                // position minus one.
                chatView.getMessageLayout().setSelectedPosition(position);
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            // 群成员详情自定义跳转
            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
                if (messageInfo == null) {
                    return;
                }

                // Looks up the sender's member record in this group; a failed or empty lookup
                // opens nothing.
                V2TIMManager.getGroupManager().getGroupMembersInfo(groupInfo.getId(), Arrays.asList(messageInfo.getSender()), new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupMemberFullInfo> indexRespons) {
                        if (indexRespons == null || indexRespons.size() == 0) {
                            return;
                        }

                        // Despite its name, this flag reflects the tapped sender's role (400 or
                        // 300), not the logged-in user's.
                        boolean currUserIsManager = false;
                        if (indexRespons.get(0).getRole() == 400 || indexRespons.get(0).getRole() == 300) {
                            currUserIsManager = true;
                        }

                        // The profile opens if the sender is the logged-in user, the logged-in
                        // user is a manager, private mode is off, or the sender is a manager. For
                        // example, with private_mode "1", an ordinary user tapping an ordinary
                        // member gets nothing, but tapping a role-300 member opens the profile.
                        // loginUserIsManager and canCheckUserDetail come from the onResume fetch.
                        if (V2TIMManager.getInstance().getLoginUser().equals(messageInfo.getSender()) || loginUserIsManager || canCheckUserDetail || currUserIsManager) {
                            goUserInfo(messageInfo.getSender(), groupInfo.getId(), currUserIsManager, loginUserIsManager);
                        }
                    }
                    @Override
                    public void onError(int code, String desc) {
                    }
                });
            }

            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean message) {
                // The sender id and nickname are read from the underlying IM message and handed to
                // the input layout together.
                String userid = message.getV2TIMMessage().getSender();
                String userName = message.getV2TIMMessage().getNickName();
                // 群成员点击@对方
                chatView.getInputLayout().addInputText(userName, userid);
            }

            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageBean) {
                if (messageBean == null) {
                    return;
                }
                // Only message type 1 is restored, by appending its text element to whatever is
                // already in the input; any other type is logged as an error and the input is left
                // unchanged.
                int messageType = messageBean.getMsgType();
                if (messageType == 1) {
                    String content = messageBean.getV2TIMMessage().getTextElem().getText();
                    chatView.getInputLayout().appendText(content);
                } else {
                    TUIChatLog.e(getLogTag(), "error type: " + messageType);
                }
            }

            @Override
            public void onMessageReadStatusClick(View view, TUIMessageBean messageInfo) {
                // Needs both the message and a chat info, since the receipt detail activity
                // receives both in its bundle.
                if (messageInfo == null || getChatInfo() == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("messageBean", messageInfo);
                bundle.putSerializable("chatInfo", getChatInfo());

                TUICore.startActivity("MessageReceiptDetailNewActivity", bundle);
            }
        });

        // Runs last in initView, after the chat view has been bound to the group.
        setTitleBarExtension();
    }

    /**
     * Asks TUICore for navigation extensions under a fixed id, keyed by ChatTopicID for topic
     * groups and ChatGroupID otherwise. Only the first extension is used: its icon is cast to
     * Integer for the title bar, and an empty list leaves the right button unset.
     */
    private void setTitleBarExtension() {
        HashMap<String, Object> param = new HashMap<>();
        if (TUIChatUtils.isTopicGroup(groupInfo.getId())) {
            param.put("ChatTopicID", groupInfo.getId());
        } else {
            param.put("ChatGroupID", groupInfo.getId());
        }
        List<TUIExtensionInfo> extensionList = TUICore.getExtensionList("ChatNavigationMoreItemExtensionClassicNewUiID", param);
        if (!extensionList.isEmpty()) {
            final TUIExtensionInfo extensionInfo = extensionList.get(0);
            titleBar.setRightIcon((Integer) extensionInfo.getIcon());
            titleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TUIExtensionEventListener listener = extensionInfo.getExtensionListener();
                    if (listener != null) {
                        // The parameter map is rebuilt on each click, so it carries the value of
                        // mChatBackgroundThumbnailUrl at click time rather than at setup.
                        HashMap<String, Object> param = new HashMap<>();
                        if (TUIChatUtils.isTopicGroup(groupInfo.getId())) {
                            param.put("ChatTopicID", groupInfo.getId());
                        } else {
                            param.put("ChatGroupID", groupInfo.getId());
                        }
                        param.put("chatBackgroundUri", mChatBackgroundThumbnailUrl);
                        listener.onClicked(param);
                    }
                }
            });
        }
    }

    /**
     * currUserIsManager carries the profile user's role flag and loginUserIsManager the viewer's,
     * each under its own bundle key.
     */
    private void goUserInfo(String userId, String groupId, boolean currUserIsManager, boolean loginUserIsManager) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", userId);
        bundle.putString("group_id", groupId);
        bundle.putBoolean("loginUserIsManager", loginUserIsManager);
        bundle.putBoolean("currUserIsManager", currUserIsManager);
        TUICore.startActivity("FriendProfileNewUIActivity", bundle);
    }
    @Override
    public void onResume() {
        // Refreshes permissions on every resume, so changes made elsewhere apply when the user
        // returns; it is skipped when groupInfo is null because the view was never wired.
        super.onResume();
        if (groupInfo == null) {
            return;
        }

        V2TIMManager.getGroupManager().getGroupsInfo(Arrays.asList(groupInfo.getId()), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("loadGroupPublicInfo failed, code: " + code + "|desc: " + ErrorMessageConverter.convertIMError(code, desc));
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                    if (v2TIMGroupInfoResults.size() > 0) {
                        V2TIMGroupInfoResult information = v2TIMGroupInfoResults.get(0);
                        Map<String, byte[]> group = information.getGroupInfo().getCustomInfo();

                        // Role 400 or 300 marks the logged-in user as a manager, and the chat view
                        // is told this before the revoke rule is applied.
                        loginUserIsManager = information.getGroupInfo().getRole() == 400 || information.getGroupInfo().getRole() == 300;
                        // Revoke rule: forbid_back "1" lets only managers revoke, while any other
                        // value or a missing key lets everyone revoke; for example, forbid_back
                        // "1" with role 300 still allows revoking.
                        chatView.setGroupManager(loginUserIsManager);
                        // 取出禁止消息撤回
                        if (group.containsKey("forbid_back") && new String(group.get("forbid_back")).equals("1")) {
                            if (!loginUserIsManager) {
                                chatView.setCanRevoke(false);
                            } else {
                                chatView.setCanRevoke(true);
                            }
                        } else {
                            chatView.setCanRevoke(true);
                        }
                        // private_mode "1" turns canCheckUserDetail off for the avatar-click
                        // check; any other value or a missing key turns it on.
                        if (group.containsKey("private_mode") && new String(group.get("private_mode")).equals("1")) {
                            canCheckUserDetail = false;
                        } else {
                            canCheckUserDetail = true;
                        }
                    }

            }
        });
    }

    /**
     * A single-button information dialog whose OK only dismisses it; its cancel callback is empty.
     */
    private void showNotice(String message) {
        final MyCommonAlertDialog dialog = new MyCommonAlertDialog(getContext());
        dialog.init(true, "提示", message, "确认", "", new MyCommonAlertDialog.AlertDialogListener() {
            @Override
            public void onOK() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setDialogType(1000);
        dialog.show();
    }

    /**
     * The second button label is empty unless isOld is true, and then it is chosen by isOwner. OK
     * finishes the hosting activity, and the second button goes to quitGroup with the same
     * isOwner.
     */
    private void showGroupExpireDate(boolean isOld, boolean isOwner) {
        final MyCommonAlertDialog dialog = new MyCommonAlertDialog(getContext());
        dialog.init(false, "提示", "群组已到期", "确认", isOld ? (isOwner ? "解散群聊" : "退出群聊") : "", new MyCommonAlertDialog.AlertDialogListener() {
            @Override
            public void onOK() {
                getActivity().finish();
            }

            @Override
            public void onCancel() {
                quitGroup(isOwner);
            }
        });
        dialog.setDialogType(1001);
        dialog.show();
    }

    private void quitGroup(boolean isOwner) {
        // Confirming dismisses the group when isOwner is true and leaves it otherwise. Either
        // success finishes the hosting activity, and either failure shows the converted IM error
        // as a toast. The cancel handler is empty.
        final TUIKitDialog requestDialog = new TUIKitDialog(getContext());
        DialogHelper.setupDialog(requestDialog, true, true)
                .setTitle(isOwner ? "解散群聊" : "退出群聊")
                .setDialogWidth(0.75f)
                .setPositiveButton(getContext().getString(com.tencent.qcloud.tuicore.R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isOwner) {
                            V2TIMManager.getInstance().dismissGroup(groupInfo.getId(), new V2TIMCallback() {
                                @Override
                                public void onError(int code, String desc) {
                                    ToastUtil.toastShortMessage(ErrorMessageConverter.convertIMError(code, desc));
                                }

                                @Override
                                public void onSuccess() {
                                    getActivity().finish();
                                }
                            });
                        } else {
                            V2TIMManager.getInstance().quitGroup(groupInfo.getId(), new V2TIMCallback() {
                                @Override
                                public void onError(int code, String desc) {
                                    ToastUtil.toastShortMessage(ErrorMessageConverter.convertIMError(code, desc));
                                }

                                @Override
                                public void onSuccess() {
                                    getActivity().finish();
                                }
                            });
                        }
                    }
                })
                .setNegativeButton(getContext().getString(com.tencent.qcloud.tuicore.R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * Must be called before the fragment's view is created, because initView passes this presenter
     * to the chat view and calls setGroupInfo on it.
     */
    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public GroupChatPresenter getPresenter() {
        return this.presenter;
    }
}
