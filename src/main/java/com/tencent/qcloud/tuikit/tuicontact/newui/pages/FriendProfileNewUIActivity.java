/*
 * Shows a profile page for a user or a group and drives every action offered on it: chatting,
 * adding or deleting a friend, answering friend and group-join applications, blacklisting,
 * pinning, the message-receive option, muting or removing a group member, clearing history,
 * picking a chat background and reporting. onCreate runs initView first, which binds the views and
 * creates the presenter, and then initData, which reads the launching Intent and fills the views
 * from one chosen source. Contact data from the presenter arrives through onDataSourceChanged,
 * which refills the same views. Fields such as mId, groupId, from, showAccId and isMute carry the
 * target and the mode from the fill methods to the click handlers. Most successful actions end by
 * finishing the activity.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerViewNew;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.WSwitch;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ImageSelectActivity;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ImageSelectActivity.ImageBean;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.CustomInfoUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.util.TUIUtil;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactGroupApplyInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.interfaces.IFriendProfileLayout;
import com.tencent.qcloud.tuikit.tuicontact.presenter.FriendProfilePresenter;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;

import text.RandomBytes;
import textutil.StringHelper;
import app.dialog3.NetUtil;
import util.StringOps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IFriendProfileLayout so the presenter, which initView registers with
 * setFriendProfileLayout(this), can push refreshed contact data into onDataSourceChanged.
 */
public class FriendProfileNewUIActivity extends BaseNewUILightActivity implements IFriendProfileLayout {
    private static final String TAG = "FriendProfileNewUIActivity";
    /**
     * Copied from the contact bean in setViewContentFromItemBean. It decides whether the chat,
     * delete, remark and conversation-setting rows are shown.
     */
    private boolean isFriend;
    /**
     * Becomes true only in setViewContentFromGroupInfo. It makes addFriend join the group instead
     * of calling the HTTP friend request, and it stops initData from showing or looking up a user
     * account ID.
     */
    private boolean isGroup = false;
    private TitleBarLayout mTitleBar;
    private LineControllerViewNew mMessageOptionView;
    private LineControllerViewNew mChatTopView;
    private LineControllerViewNew mClearMessageBtn;
    private LineControllerViewNew mChatBackground;
    private LineControllerViewNew mAddBlackView;
    private LineControllerViewNew mMuteGroupBtn;
    private LineControllerViewNew mRemoveGroupBtn;
    private LineControllerViewNew mRemarkView;
    private TextView mNickNameView;
    private ImageView mIvFriendGoodNum;
    private ImageView mIvVip;
    private TextView mSignatureView;
    private TextView mIDView;
    private ImageView mBtnCopyId;
    private ShadeImageView mHeadImageView;
    private Button mBtnSendMessage;
    private Button mAddFriendSendBtn;
    private Button mBtnDelete;
    private FriendProfilePresenter presenter;
    private ContactItemBean mContactInfo;
    private Button mAgreeBtn;
    private Button mRefuseBtn;
    private FriendApplicationBean friendApplicationBean;
    private View mFriendApplicationVerifyArea;
    private TextView mFriendApplicationAddWording;
    private ViewGroup extensionListView;
    /**
     * Non-empty when the page is opened for a member of a group. It enables the member lookup,
     * mute and kick calls, and it forces from to 2.
     */
    private String groupId = "";
    private String groupAppId = "";
    private LinearLayout mGroupManageGroup;
    /**
     * Either this flag or currUserIsManager lets queryUserId and onDataSourceChanged show the add
     * button to a non-friend. Only this flag reveals the group-management block.
     */
    private boolean loginUserIsManager = false;
    private boolean currUserIsManager = false;
    /**
     * True while the member's mute end time, in seconds, is later than now. The mute call flips it
     * only after the SDK reports success, so the title always shows the next action.
     */
    private boolean isMute = false;
    /**
     * ID of the user or group being shown. Every presenter and SDK call here uses it, so the
     * branch in initData has to set it before getMemberInfo or any click handler runs.
     */
    private String mId;
    private String mNickname;
    /**
     * Chat ID passed by the caller. It takes precedence as the profile source and is the chatId
     * key used when a new background is saved.
     */
    private String mChatId;
    /**
     * Sent as the request "type" in addFriend, except that 22 is sent as 2. It also picks which
     * value becomes the request "appid".
     */
    private int from = 1;
    /**
     * ID shown in the account row. When it is empty, queryUserId asks the server for it.
     */
    private String showAccId = "";
    private String addKey = "";
    /**
     * Sent as the appid of a friend request when from is 22. In the group case it holds the group
     * app ID.
     */
    private String addValue = "";
    /**
     * Thumbnail of the current chat background. It preselects the entry in the picker and is
     * replaced after the user picks a new one.
     */
    private String mChatBackgroundThumbnailUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before initView so findViewById can resolve views. initView
        // must come before initData because initData calls the presenter and sets view contents.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_profile_new);
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        Object content = intent.getSerializableExtra("content");
        mChatId = intent.getStringExtra("chatId");
        groupId = intent.getStringExtra("group_id");
        if (TextUtils.isEmpty(groupId)) {
            groupId = intent.getStringExtra("group_id");
        }
        groupAppId = intent.getStringExtra("group_appid");
        loginUserIsManager = intent.getBooleanExtra("loginUserIsManager", false);
        currUserIsManager = intent.getBooleanExtra("currUserIsManager",false);
        // "ProfileType_FROM" takes precedence, and "from" is read only when it is missing or equal
        // to 1. For example, ProfileType_FROM=22 keeps 22, while a missing ProfileType_FROM with
        // from=3 gives 3.
        from = intent.getIntExtra("ProfileType_FROM", 1);
        if (from == 1) {
            from = intent.getIntExtra("from", 1);
        }
        mChatBackgroundThumbnailUrl = intent.getStringExtra("chatBackgroundUri");
        // A group context overrides the add-request mode: from becomes 2, so addFriend sends
        // groupId as the appid. The custom key/value and showAccId extras are not read, so
        // showAccId stays empty.
        if (!TextUtils.isEmpty(groupId)) {
            addKey = "GroupId";
            addValue = groupAppId;
            from = 2;
        } else {
            String addKey1 = intent.getStringExtra("add_key");
            String addValue1 = intent.getStringExtra("add_value");
            // The custom key and value replace the defaults only as a pair. If either one is
            // empty, both stay empty.
            if (!TextUtils.isEmpty(addKey1) && !TextUtils.isEmpty(addValue1)) {
                addKey = addKey1;
                addValue = addValue1;
            }
            // "custom_id" is preferred. "showAccId" is read only when it is absent or empty.
            showAccId = intent.getStringExtra("custom_id");
            if (TextUtils.isEmpty(showAccId)) {
                showAccId = intent.getStringExtra("showAccId");
            }
        }
        String fromUserId = intent.getStringExtra("fromUser");
        String fromUserNickName = intent.getStringExtra("fromUserNickName");
        String requestMsg = intent.getStringExtra("requestMsg");
        V2TIMGroupApplication timGroupApplication = (V2TIMGroupApplication) intent.getSerializableExtra("groupApplication");
        // The source is chosen in this order: chatId, then the fromUser extras, then the runtime
        // type of the "content" extra. The first match wins. The two getUsersInfo branches fill no
        // views here; they pass a fresh empty bean to the presenter together with the ID.
        if (!TextUtils.isEmpty(mChatId)) {
            ContactItemBean contactItemBean = new ContactItemBean();
            mId = mChatId;
            presenter.getUsersInfo(mId, contactItemBean);
        } else if (!TextUtils.isEmpty(fromUserId)) {
            ContactGroupApplyInfo contactGroupApplyInfo = new ContactGroupApplyInfo();
            contactGroupApplyInfo.setFromUser(fromUserId);
            contactGroupApplyInfo.setFromUserNickName(fromUserNickName);
            contactGroupApplyInfo.setRequestMsg(requestMsg);
            contactGroupApplyInfo.setTimGroupApplication(timGroupApplication);
            setViewContentFromContactGroupApplyInfo(contactGroupApplyInfo);
        } else if (content instanceof String) {
            ContactItemBean contactItemBean = new ContactItemBean();
            mId = (String) content;
            presenter.getUsersInfo(mId, contactItemBean);
        } else if (content instanceof ContactItemBean) {
            mContactInfo = (ContactItemBean) content;
            mId = mContactInfo.getId();
            setViewContentFromItemBean(mContactInfo);
        } else if (content instanceof FriendApplicationBean) {
            friendApplicationBean = (FriendApplicationBean) content;
            mId = friendApplicationBean.getUserId();
            setViewContentFromFriendApplicationBean((FriendApplicationBean) content);
        } else if (content instanceof ContactGroupApplyInfo) {
            setViewContentFromContactGroupApplyInfo((ContactGroupApplyInfo) content);
        } else if (content instanceof GroupInfo) {
            setViewContentFromGroupInfo((GroupInfo) content);
        }
        // Runs after the source branch, so getMemberInfo queries with the mId that branch set.
        if (!TextUtils.isEmpty(groupId)) {
            if (loginUserIsManager) {
                mGroupManageGroup.setVisibility(View.VISIBLE);
            }
            getMemberInfo();
        }
        // Groups have no user account ID, so the account row is filled or looked up only for
        // users.
        if (!isGroup) {
            if (!TextUtils.isEmpty(showAccId)) {
                mIDView.setText(showAccId);
                if (mContactInfo != null && !mContactInfo.isFriend()) {
                    mAddFriendSendBtn.setVisibility(View.VISIBLE);
                }
            } else {
                queryUserId();
            }
        }
        // The switch listeners are attached only after the synchronous branches have applied the
        // initial checked states. Those initial values therefore cannot reach the handlers.
        initEvent();
    }

    /**
     * Fetches this group's member record for mId alone. It hides the mute and remove rows when the
     * member is not found and otherwise sets isMute and the mute title.
     */
    private void getMemberInfo() {
        List<String> userIdList = new ArrayList<>();
        userIdList.add(mId);
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, userIdList, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                if (v2TIMGroupMemberFullInfos == null || v2TIMGroupMemberFullInfos.size() == 0) {
                    mMuteGroupBtn.setVisibility(View.GONE);
                    mRemoveGroupBtn.setVisibility(View.GONE);
                    return;
                }
                // getMuteUntil is compared against the current time in seconds. For example,
                // muteUntil = now + 3600 gives muted, while 0 or any past value gives not muted.
                if (v2TIMGroupMemberFullInfos.get(0).getMuteUntil()>System.currentTimeMillis()/1000){
                    isMute = true;
                }else {
                    isMute = false;
                }
                // The title names the action the next tap performs: lift the mute when muted, mute
                // otherwise.
                mMuteGroupBtn.setTitle(isMute? "解除禁言":"禁言");
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    private void initEvent() {
        mChatTopView.setCheckListener(this::onChatTopChanged);
        mAddBlackView.setCheckListener(this::onAddBlackChanged);
        mMessageOptionView.setCheckListener(this::onMessageOptChanged);
    }

    /**
     * Binds every view, routes clicks to the on... handlers and creates the presenter. It runs
     * once, before initData.
     */
    private void initView() {
        mTitleBar = findViewById(R.id.friend_titlebar);
        mTitleBar.setTitle(getResources().getString(R.string.profile_detail), ITitleBarLayout.Position.MIDDLE);
        mTitleBar.getRightGroup().setVisibility(View.VISIBLE);
        mTitleBar.setRightIcon(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_more);
        mTitleBar.setOnLeftClickListener(this::onBackClick);
        mTitleBar.setOnRightClickListener(this::onMoreClick);
        mHeadImageView = findViewById(R.id.friend_icon);
        mNickNameView = findViewById(R.id.friend_nick_name);
        mIvFriendGoodNum = findViewById(R.id.iv_friend_good_num);
        mIvVip = findViewById(R.id.iv_vip);
        mSignatureView = findViewById(R.id.friend_signature);
        mIDView = findViewById(R.id.friend_account);
        mBtnCopyId = findViewById(R.id.btn_copy_id);
        mBtnCopyId.setOnClickListener(this::onCopyIdClick);
        mRemarkView = findViewById(R.id.remark);
        mRemarkView.setOnClickListener(this::onRemarkClick);
        mMessageOptionView = findViewById(R.id.msg_rev_opt);
        mChatTopView = findViewById(R.id.chat_to_top);
        mClearMessageBtn = findViewById(R.id.btn_clear_chat_history);
        mClearMessageBtn.setOnClickListener(this::onClearHistoryClick);
        mChatBackground = findViewById(R.id.chat_background);
        mChatBackground.setOnClickListener(this::onSetChatBackgroundClick);
        mAddBlackView = findViewById(R.id.blackList);
        mGroupManageGroup = findViewById(R.id.group_manage_group);
        mMuteGroupBtn = findViewById(R.id.mute_group_btn);
        mMuteGroupBtn.setOnClickListener(this::onMuteMemberClick);
        mRemoveGroupBtn = findViewById(R.id.remove_group_btn);
        mRemoveGroupBtn.setOnClickListener(this::onRemoveMemberClick);
        mBtnSendMessage = findViewById(R.id.btn_send_message);
        mBtnSendMessage.setOnClickListener(this::onChatClick);
        mBtnDelete = findViewById(R.id.btn_delete);
        mBtnDelete.setOnClickListener(this::onDeleteFriendClick);
        mAddFriendSendBtn = findViewById(R.id.add_friend_send_btn);
        mAddFriendSendBtn.setOnClickListener(this::onAddFriendClick);
        mAgreeBtn = findViewById(R.id.agree_button);
        mAgreeBtn.setOnClickListener(this::onAcceptFriendClick);
        mRefuseBtn = findViewById(R.id.refuse_button);
        mRefuseBtn.setOnClickListener(this::onRefuseFriendClick);
        mFriendApplicationVerifyArea = findViewById(R.id.friend_application_verify_area);
        mFriendApplicationAddWording = findViewById(R.id.friend_application_add_wording);
        extensionListView = findViewById(R.id.extension_list);
        View group1 = findViewById(R.id.friend_info_group_1);
        // Each info block clips its children to the outline of its own background.
        group1.setClipToOutline(true);
        View group2 = findViewById(R.id.friend_info_group_2);
        group2.setClipToOutline(true);
        View group3 = findViewById(R.id.friend_info_group_3);
        group3.setClipToOutline(true);
        View groupManager = findViewById(R.id.group_manage_group);
        groupManager.setClipToOutline(true);

        // create Presenter
        presenter = new FriendProfilePresenter();
        // Registers this activity with the presenter so its results reach onDataSourceChanged.
        presenter.setFriendProfileLayout(this);
    }

    /**
     * Fills the page from a contact bean. Friends see chat, delete, remark and conversation rows;
     * non-friends see the add button instead. Viewing your own profile hides all the relationship
     * actions. It is called both from initData and from onDataSourceChanged.
     */
    private void setViewContentFromItemBean(ContactItemBean mContactInfo) {
        this.mContactInfo = mContactInfo;
        isFriend = mContactInfo.isFriend();
        mNickname = mContactInfo.getNickName();
        // Falls back to the ID when the nickname is empty, so the name row is never blank for a
        // known ID.
        mNickNameView.setText(TextUtils.isEmpty(mNickname) ? mId : mNickname);
        mSignatureView.setText(mContactInfo.getSignature());
        mIDView.setText(mId);
        GlideEngine.loadUserIcon(mHeadImageView, mContactInfo.getAvatarUrl(), 22);
        // The pinned state is read from the presenter at fill time, not from the bean.
        boolean isTop = presenter.isTopConversation(mId);
        mChatTopView.setChecked(isTop);
        mAddBlackView.setChecked(mContactInfo.isBlackList());
        mRemarkView.setContent(mContactInfo.getRemark());
        if (isFriend){
            mBtnSendMessage.setVisibility(View.VISIBLE);
            mBtnDelete.setVisibility(View.VISIBLE);
            mRemarkView.setVisibility(View.VISIBLE);
            mMessageOptionView.setVisibility(View.VISIBLE);
            mChatTopView.setVisibility(View.VISIBLE);
            mClearMessageBtn.setVisibility(View.VISIBLE);
            mChatBackground.setVisibility(View.VISIBLE);
            // The receive-option switch is queried asynchronously and only for friends, since its
            // row is hidden otherwise.
            updateMessageOptionView();
        }else {
            mBtnSendMessage.setVisibility(View.GONE);
            mBtnDelete.setVisibility(View.GONE);
            mAddFriendSendBtn.setVisibility(View.VISIBLE);
            mRemarkView.setVisibility(View.GONE);
        }
        // Runs after the friend branch, so viewing yourself overrides whatever that branch showed:
        // the send, delete, add and blacklist controls are hidden.
        if (TextUtils.equals(mId, TUILogin.getLoginUser())) {
            mBtnSendMessage.setVisibility(View.GONE);
            mBtnDelete.setVisibility(View.GONE);
            mAddFriendSendBtn.setVisibility(View.GONE);
            mAddBlackView.setVisibility(View.GONE);
        }
        CustomInfoUtil.showCustomStyleById(isGroup, mId, this, mNickNameView, mIvVip, mIvFriendGoodNum);
        setupExtension();
    }

    /**
     * Rebuilds the extension button list for this user from the items TUICore returns for the
     * profile key. Collections.sort needs TUIExtensionInfo to be Comparable and orders the buttons
     * by its natural order.
     */
    private void setupExtension() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("ContactFriendProfileUserID", mId);
        List<TUIExtensionInfo> extensionInfoList = TUICore.getExtensionList("ContactFriendProfileItemClassicID", param);
        Collections.sort(extensionInfoList);

        // The old buttons are removed first because this method runs on every refill. Without
        // this, each refresh would add duplicates.
        extensionListView.removeAllViews();
        for (TUIExtensionInfo extensionInfo : extensionInfoList) {
            View view = getLayoutInflater().inflate(R.layout.contact_friend_profile_item_layout_new, null);
            Button button = view.findViewById(R.id.item_button);
            button.setText(extensionInfo.getText());
            button.setOnClickListener(v -> {
                // Items without a listener still show a button; tapping it does nothing. The
                // listener receives a null argument.
                if (extensionInfo.getExtensionListener() != null) {
                    extensionInfo.getExtensionListener().onClicked(null);
                }
            });
            extensionListView.addView(view);
        }
    }

    /**
     * Switches the page to reviewing a group-join request. The agree and refuse listeners
     * installed in initView are replaced with ones bound to this request, and the conversation
     * blocks are hidden. No avatar is loaded in this mode.
     */
    private void setViewContentFromContactGroupApplyInfo(ContactGroupApplyInfo contactGroupApplyInfo) {
        mId = contactGroupApplyInfo.getFromUser();
        mNickname = contactGroupApplyInfo.getFromUserNickName();
        mNickNameView.setText(TextUtils.isEmpty(mNickname) ? mId : mNickname);
        mFriendApplicationVerifyArea.setVisibility(View.VISIBLE);
        mFriendApplicationAddWording.setText(contactGroupApplyInfo.getRequestMsg());
        mAgreeBtn.setVisibility(View.VISIBLE);
        mAgreeBtn.setText(R.string.accept);
        // The lambda captures this request object, so accepting or refusing acts on exactly the
        // request shown even if fields change later.
        mAgreeBtn.setOnClickListener(v -> onAcceptJoinGroupClick(contactGroupApplyInfo, v));
        mRefuseBtn.setVisibility(View.VISIBLE);
        mRefuseBtn.setText(R.string.refuse);
        mRefuseBtn.setOnClickListener(v -> onRefuseJoinGroupClick(contactGroupApplyInfo, v));
        mBtnSendMessage.setVisibility(View.GONE);
        mBtnDelete.setVisibility(View.GONE);
        mRemarkView.setVisibility(View.GONE);
        findViewById(R.id.friend_info_group_2).setVisibility(View.GONE);
        findViewById(R.id.friend_info_group_3).setVisibility(View.GONE);
        CustomInfoUtil.showCustomStyleById(isGroup, mId, this, mNickNameView, mIvVip, mIvFriendGoodNum);
    }

    /**
     * Switches the page to reviewing a friend application. It keeps the initView agree and refuse
     * listeners, which read the friendApplicationBean field stored here.
     */
    private void setViewContentFromFriendApplicationBean(FriendApplicationBean friendApplicationBean) {
        this.friendApplicationBean = friendApplicationBean;
        mId = friendApplicationBean.getUserId();
        mNickname = friendApplicationBean.getNickName();
        mNickNameView.setText(TextUtils.isEmpty(mNickname) ? mId : mNickname);
        GlideEngine.loadUserIcon(mHeadImageView, friendApplicationBean.getFaceUrl(), 22);
        mFriendApplicationVerifyArea.setVisibility(View.VISIBLE);
        mFriendApplicationAddWording.setText(friendApplicationBean.getAddWording());
        mAgreeBtn.setVisibility(View.VISIBLE);
        mRefuseBtn.setVisibility(View.VISIBLE);
        mBtnSendMessage.setVisibility(View.GONE);
        mBtnDelete.setVisibility(View.GONE);
        mRemarkView.setVisibility(View.GONE);
        findViewById(R.id.friend_info_group_2).setVisibility(View.GONE);
        findViewById(R.id.friend_info_group_3).setVisibility(View.GONE);
        CustomInfoUtil.showCustomStyleById(isGroup, mId, this, mNickNameView, mIvVip, mIvFriendGoodNum);
    }


    /**
     * Switches the page to a join-group offer. isGroup is set before showCustomStyleById so the
     * style lookup and a later addFriend treat mId as a group.
     */
    private void setViewContentFromGroupInfo(GroupInfo groupInfo) {
        mTitleBar.setTitle(getResources().getString(R.string.add_group), ITitleBarLayout.Position.MIDDLE);
        isGroup = true;
        mId = groupInfo.getId();
        mNickname = groupInfo.getGroupName();
        mNickNameView.setText(groupInfo.getGroupName());
        mSignatureView.setText(groupInfo.getGroupType());
        // The default icon depends on the group type and is passed to the image loader together
        // with the face URL.
        int resId = TUIUtil.getDefaultGroupIconResIDByGroupType(this, groupInfo.getGroupType());
        GlideEngine.loadUserIcon(mHeadImageView, groupInfo.getFaceUrl(), resId, 22);
        mAddFriendSendBtn.setVisibility(View.VISIBLE);
        mAddFriendSendBtn.setText(R.string.add_group);
        mBtnSendMessage.setVisibility(View.GONE);
        mBtnDelete.setVisibility(View.GONE);
        mRemarkView.setVisibility(View.GONE);
        findViewById(R.id.friend_info_group_2).setVisibility(View.GONE);
        findViewById(R.id.friend_info_group_3).setVisibility(View.GONE);
        CustomInfoUtil.showCustomStyleById(isGroup, mId, this, mNickNameView, mIvVip, mIvFriendGoodNum);
    }

    /**
     * Asks the presenter for the C2C receive option of mId alone and sets the switch on success.
     * On error the switch keeps its previous state.
     */
    private void updateMessageOptionView() {
        List<String> options = new ArrayList<>();
        options.add(mId);
        presenter.getC2CReceiveMessageOpt(options, new IUIKitCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                mMessageOptionView.setChecked(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    // 设置聊天置顶
    void onChatTopChanged(WSwitch v, boolean bChecked) {
        // Pins or unpins the conversation with mId to match the new switch state.
        if (presenter != null) {
            presenter.setConversationTop(mId, bChecked);
        }
    }

    /**
     * The new switch state alone decides whether mId is added to or removed from the blacklist;
     * the result is not checked here.
     */
    void onAddBlackChanged(WSwitch v, boolean bChecked) {
        if (bChecked) {
            addBlack();
        } else {
            deleteBlack();
        }
    }

    /**
     * Sends the new receive-option state for mId as a one-element list.
     */
    void onMessageOptChanged(WSwitch v, boolean bChecked) {
        if (presenter != null) {
            List<String> list = new ArrayList<>();
            list.add(mId);
            presenter.setC2CReceiveMessageOpt(list, bChecked);
        }
    }

    void onBackClick(View v) {
        finish();
    }


    void onMoreClick(View v) {
        showMoreDialog();
    }

    /**
     * Opens the remark editor with request code 200. onActivityResult refetches the user on
     * RESULT_OK so the new remark appears.
     */
    void onRemarkClick(View v) {
        Intent intent = new Intent(this, FriendEditRemarkNewUIActivity.class);
        intent.putExtra("content", mContactInfo);
        startActivityForResult(intent, 200);
    }

    void onMuteMemberClick(View v) {
        muteMemberDialog();
    }

    void onRemoveMemberClick(View v) {
        removeMemberDialog();
    }

    void onChatClick(View v) {
        chat();
    }

    void onDeleteFriendClick(View v) {
        deleteFriend();
    }

    void onAddFriendClick(View v) {
        addFriend();
    }

    void onAcceptFriendClick(View v) {
        acceptFriend();
    }

    void onRefuseFriendClick(View v) {
        refuseFriend();
    }

    /**
     * Copies whatever the account row currently shows, which can be showAccId, the appid returned
     * by queryUserId, or mId.
     */
    void onCopyIdClick(View v) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", mIDView.getText().toString());
        cm.setPrimaryClip(mClipData);
        ToastUtil.toastShortMessage("ID已复制");
    }

    void onClearHistoryClick(View v) {
        clearHistory();
    }

    void onSetChatBackgroundClick(View v) {
        setChatBackground();
    }

    /**
     * Positive button of the mute confirmation dialog.
     */
    void onMuteMemberConfirm(View v) {
        muteMember();
    }

    /**
     * Positive button of the remove-member confirmation dialog.
     */
    void onRemoveMemberConfirm(View v) {
        removeMember();
    }

    /**
     * Deletes only mId. The page closes on success, and on failure a toast shows the error text.
     */
    void onDeleteFriendConfirm(View v) {
        ArrayList<String> deleteList = new ArrayList<>();
        deleteList.add(mId);
        presenter.deleteFriend(deleteList, new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("删除失败: " + errMsg);
            }
        });
    }

    void onAcceptJoinGroupClick(ContactGroupApplyInfo contactGroupApplyInfo, View v) {
        acceptJoinGroupApply(contactGroupApplyInfo);
    }

    void onRefuseJoinGroupClick(ContactGroupApplyInfo contactGroupApplyInfo, View v) {
        refuseJoinGroupApply(contactGroupApplyInfo);
    }

    /**
     * Accepts the join request through the presenter. The page closes only on success.
     */
    private void acceptJoinGroupApply(ContactGroupApplyInfo contactGroupApplyInfo) {
        presenter.acceptJoinGroupApply(contactGroupApplyInfo, new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.toastShortMessage("已同意入群申请");
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("操作失败: " + errMsg);
            }
        });
    }

    private void refuseJoinGroupApply(ContactGroupApplyInfo contactGroupApplyInfo) {
        // Refuses the request with an empty reason string.
        presenter.refuseJoinGroupApply(contactGroupApplyInfo, "", new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.toastShortMessage("已拒绝入群申请");
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("操作失败: " + errMsg);
            }
        });
    }

    /**
     * Opens the C2C chat with mId and closes this page. mContactInfo must be non-null; it is set
     * only by setViewContentFromItemBean, whose friend branch is what shows the send button.
     */
    private void chat() {
        Bundle bundle = new Bundle();
        // user id
        bundle.putString("chatId", mId);
        // user nickname
        String mUserName = TextUtils.isEmpty(mContactInfo.getRemark()) ? mNickname : mContactInfo.getRemark();
        bundle.putString("chatName", mUserName);
        // user chat
        bundle.putInt("chatType", 1);

        TUICore.startActivity("TUIC2CChatNewActivity", bundle);
        finish();
    }

    /**
     * Groups are joined directly through the presenter with an empty message. Users get an HTTP
     * friend request instead. The progress dialog shown before the request is dismissed in
     * onComplete on both success and failure.
     */
    private void addFriend() {
        if (isGroup) {
            presenter.joinGroup(mId, "", new IUIKitCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    ToastUtil.toastShortMessage(getString(R.string.success));
                    finish();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.toastShortMessage(getString(R.string.contact_add_failed) + " " + errMsg);
                }
            });
            return;
        }
        NetUtil.showProgressDialog(this, "",true);
        BaseRequestBean requestBean = new BaseRequestBean();
        // Example: from=22 sends type 2 with appid = addValue; from=2 sends type 2 with appid =
        // groupId; from=1 sends type 1 with appid = showAccId.
        requestBean.addParams("type",from==22?2:from);
        requestBean.addParams("toAccount",mId);
        requestBean.addParams("appid",from==2?groupId:from==22?addValue:showAccId);
        requestBean.addParams("msg","");
        requestBean.addParams("remark","");
        HttpClient.addFriends(requestBean, new HttpInterface() {
            @Override
            public void onSuccess(int what, BaseResponseData responseData) {
                ToastUtil.toastShortMessage("已发送申请");
                finish();
            }

            @Override
            public void onFailure(int what, String err) {
                ToastUtil.toastShortMessage(err);
            }

            @Override
            public void onComplete() {
                NetUtil.dismissProgressDialog();
            }
        },1);

    }

    /**
     * Refuses the friend application stored by setViewContentFromFriendApplicationBean.
     */
    private void refuseFriend() {
        presenter.refuseFriendApplication(friendApplicationBean, new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.toastShortMessage("已拒绝申请");
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("拒绝失败: " + errMsg);
            }
        });
    }

    /**
     * Accepts the stored application through the presenter, then sends one text message to the
     * applicant. The page closes without waiting for that send to finish.
     */
    private void acceptFriend() {
        presenter.acceptFriendApplication(friendApplicationBean, 1, new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.toastShortMessage("已接受申请");
                //发送一个消息
                V2TIMManager.getInstance().sendC2CTextMessage(RandomBytes.encodeText("Hi"), friendApplicationBean.getUserId(), new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("接受失败: " + errMsg);
            }
        });
    }

    private void addBlack() {
        // Arrays.asList gives a fixed-size list holding just mId.
        List<String> addList = Arrays.asList(mId);
        presenter.addToBlackList(addList);
    }

    private void deleteBlack() {
        List<String> deleteList = Arrays.asList(mId);
        presenter.deleteFromBlackList(deleteList);
    }

    /**
     * Asks for confirmation before kicking the member. Cancel does nothing.
     */
    private void removeMemberDialog() {
        new TUIKitDialog(this).builder().setTitle("确认移除该群员？")
                .setPositiveButton(getString(com.tencent.qcloud.tuicore.R.string.sure), this::onRemoveMemberConfirm)
                .setNegativeButton(getString(com.tencent.qcloud.tuicore.R.string.cancel), v -> {})
                .show();
    }

    /**
     * Kicks mId from groupId with an empty reason. The page closes on success; on failure a long
     * toast shows the SDK error text.
     */
    private void removeMember() {
        List<String> removeIds = Arrays.asList(mId);
        V2TIMManager.getGroupManager().kickGroupMember(groupId, removeIds, "", new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResults) {
                ToastUtil.toastLongMessage("移除成功");
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(desc);
            }
        });
    }

    /**
     * Asks for confirmation before notifyClearMessage runs.
     */
    private void clearHistory() {
        new TUIKitDialog(this).builder().setTitle(getString(R.string.clear_msg_tip))
                .setPositiveButton(getString(com.tencent.qcloud.tuicore.R.string.sure), this::notifyClearMessage)
                .setNegativeButton(getString(com.tencent.qcloud.tuicore.R.string.cancel), v -> {})
                .show();
    }

    /**
     * This activity clears nothing itself. It broadcasts the clear event with mId as friendId, and
     * subscribers of that event do the clearing.
     */
    void notifyClearMessage(View v) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("friendId", mId);
        TUICore.notifyEvent("eventUser", "eventSubKeyC2CClearMessage", param);
    }

    /**
     * Deletion goes through a confirmation dialog that leads to onDeleteFriendConfirm.
     */
    private void deleteFriend() {
        new TUIKitDialog(this).builder().setTitle("确认删除该好友？")
                .setPositiveButton(getString(com.tencent.qcloud.tuicore.R.string.sure), this::onDeleteFriendConfirm)
                .setNegativeButton(getString(com.tencent.qcloud.tuicore.R.string.cancel), v -> {})
                .show();
    }

    private void muteMember() {
        // A duration of 0 lifts the mute. Otherwise 60*60*24*365 = 31,536,000 seconds, which is
        // 365 days.
        int time = isMute?0:60*60*24*365;
        V2TIMManager.getGroupManager().muteGroupMember(groupId, mId, time, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The local state and title flip only after the SDK confirms. A failed call leaves
                // both unchanged.
                isMute = !isMute;
                mMuteGroupBtn.setTitle(isMute?"解除禁言":"禁言");
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Lifting a mute runs immediately, while muting requires confirmation first.
     */
    private void muteMemberDialog() {
        if (isMute) {
            muteMember();
        } else {
            new TUIKitDialog(this).builder().setTitle("确认禁言该群员？")
                    .setPositiveButton(getString(com.tencent.qcloud.tuicore.R.string.sure), this::onMuteMemberConfirm)
                    .setNegativeButton(getString(com.tencent.qcloud.tuicore.R.string.cancel), v -> {})
                    .show();
        }
    }

    /**
     * Builds the background list with a default entry first, then the remote entries, and opens
     * the image picker with request code 1001. The current thumbnail is preselected when one is
     * set.
     */
    private void setChatBackground() {
        ArrayList<ImageBean> list = new ArrayList<>();
        ImageBean defaultBean = new ImageBean();
        defaultBean.setDefault(true);
        list.add(defaultBean);
        int i = 0;
        // The loop ends only once the index returned by appendAndAdvance reaches 7, so the
        // list holds the default entry plus one entry per returned index. The thumbnail URL uses
        // the returned i, while the full image URL uses the builder text.
        while (i < 7) {
            ImageBean bean = new ImageBean();
            StringBuilder builder = new StringBuilder();
            // advances i and appends the new index to builder
            i = StringHelper.appendAndAdvance("", i, 1, builder);
            bean.setImageUri("https://im.sdk.qcloud.com/download/tuikit-resource/conversation-backgroundImage/backgroundImage_" +
                    builder.toString() + "_full.png");
            bean.setThumbnailUri("https://im.sdk.qcloud.com/download/tuikit-resource/conversation-backgroundImage/backgroundImage_" + i + ".png");
            list.add(bean);
        }
        Intent intent = new Intent(this, ImageSelectActivity.class);
        intent.putExtra("title", getResources().getString(R.string.chat_background_title));
        // The picker gets a two-column grid with 186x124 dp items, converted to pixels.
        intent.putExtra("spanCount", 2);
        intent.putExtra("itemWidth", ScreenUtil.dip2px(186));
        intent.putExtra("itemHeight", ScreenUtil.dip2px(124));
        intent.putExtra("data", list);
        // The literal path counts as the default marker, so both it and an empty value preselect
        // the default entry.
        if (!TextUtils.isEmpty(mChatBackgroundThumbnailUrl)
                && !TextUtils.equals("chat/conversation/background/default/url", mChatBackgroundThumbnailUrl)) {
            ImageBean mChatBackgroundBean = new ImageBean(mChatBackgroundThumbnailUrl, "", false);
            intent.putExtra("selected", mChatBackgroundBean);
        } else {
            intent.putExtra("selected", defaultBean);
        }
        intent.putExtra("needdowmload", true);
        startActivityForResult(intent, 1001);
    }

    /**
     * Shows a full-width bottom sheet with a transparent window background and a single report
     * item.
     */
    private void showMoreDialog() {
        View view = View.inflate(this, R.layout.contact_bottom_select_sheet, null);

        final Dialog dialog = new Dialog(this, R.style.ContactBottomSelectSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager manager = window.getWindowManager();
            Display display = manager.getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Display.getWidth gives the screen width in pixels, so the sheet spans the whole
            // width.
            attributes.width = display.getWidth();
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.ContactBottomSelectSheet_Anim);
        }

        ListView list = view.findViewById(R.id.item_list);
        List<String> data = StringOps.singletonList("举报聊天");
        list.setAdapter(new ArrayAdapter<>(this, R.layout.contact_bottom_sheet_item, R.id.sheet_item, data));

        list.setOnItemClickListener((parent, contentView, position, id) -> {
            dialog.dismiss();
            // Position 0 is the only item. Its report screen gets type "1" and the target ID
            // parsed as a long.
            if (position == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("reportType", "1");
                long targetUserId = 0;
                try {
                    // A non-numeric mId leaves targetUserId at 0; only the stack trace is printed.
                    targetUserId = Long.parseLong(mId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bundle.putLong("targetUserId", targetUserId);
                TUICore.startActivity("ReportChatActivity", bundle);
            }
        });

        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Asks the server for the account ID that belongs to mId. A non-empty "appid" replaces the
     * account row text. Otherwise the add button is shown only when a manager flag is set and the
     * contact is a known non-friend. Failures change nothing.
     */
    private void queryUserId() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.addParams("accid", mId);
        HttpClient.queryUserId(requestBean, new HttpInterface() {
            @Override
            public void onSuccess(int what, BaseResponseData responseData) {
                // The response data is serialized and parsed again so it can be read as a fastjson
                // JSONObject whatever its runtime type is.
                JSONObject obj = JSON.parseObject(JSON.toJSONString(responseData.getData()));
                if (obj!=null&&obj.containsKey("appid")&&!TextUtils.isEmpty(obj.getString("appid"))){
                    mIDView.setText(obj.getString("appid"));
                }else {
                    if ((currUserIsManager||loginUserIsManager)&&mContactInfo!=null&&!mContactInfo.isFriend()){
                        mAddFriendSendBtn.setVisibility(View.VISIBLE);
                    }else {
                        mAddFriendSendBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int what, String err) {

            }

            @Override
            public void onComplete() {
                NetUtil.dismissProgressDialog();
            }
        },1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 is the remark editor: it refetches the user only when the edit was confirmed.
        // Code 1001 is the background picker, which needs returned data.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            ContactItemBean contactItemBean = new ContactItemBean();
            presenter.getUsersInfo(mId, contactItemBean);
        } else if (requestCode == 1001 && data != null) {
            ImageBean imageBean = (ImageBean) data.getSerializableExtra("data");
            if (imageBean == null) {
                TUIContactLog.e(TAG, "onActivityResult imageBean is null");
                return;
            }
            // Both the local path and the thumbnail URI are kept. The thumbnail becomes the
            // preselection for the next picker launch.
            String backgroundUri = imageBean.getLocalPath();
            String mBackgroundThumbnailUri = imageBean.getThumbnailUri();

            TUIContactLog.d(TAG, "onActivityResult backgroundUri = " + backgroundUri);
            mChatBackgroundThumbnailUrl = mBackgroundThumbnailUri;
            HashMap<String, Object> param = new HashMap<>();
            param.put("chatId", mChatId);
            // Stored as "thumbnail,localPath" in one comma-joined string keyed by mChatId.
            param.put("chatBackgroundUri", mBackgroundThumbnailUri + "," + backgroundUri);
            TUICore.callService("TUIChatService", "updateDatastoreChatUri", param);
        }
    }

    @Override
    public void onDataSourceChanged(ContactItemBean contactInfo) {
        setViewContentFromItemBean(contactInfo);
        setupExtension();
        if (contactInfo.isFriend()) {
            updateMessageOptionView();
            mClearMessageBtn.setVisibility(View.VISIBLE);
        }
        // mNickname was just set by setViewContentFromItemBean, so this repeats the same fallback
        // of ID for an empty name.
        if (!TextUtils.isEmpty(mNickname)) {
            mNickNameView.setText(mNickname);
        } else {
            mNickNameView.setText(mId);
        }
        // An empty avatar URL keeps the icon that setViewContentFromItemBean already loaded.
        if (!TextUtils.isEmpty(contactInfo.getAvatarUrl())) {
            GlideEngine.loadUserIcon(mHeadImageView, contactInfo.getAvatarUrl(), 22);
        }
        // Same rule as initData: a known showAccId is displayed directly and offers the add button
        // to non-friends, and otherwise the server lookup runs.
        if (!TextUtils.isEmpty(showAccId)) {
            mIDView.setText(showAccId);
            if (!contactInfo.isFriend()) {
                mAddFriendSendBtn.setVisibility(View.VISIBLE);
            }
        } else {
            queryUserId();
        }
        if (TextUtils.equals(mId, TUILogin.getLoginUser())) {
            mAddFriendSendBtn.setVisibility(View.GONE);
        }
        // Runs last, so for a non-friend with either manager flag the add button ends up visible
        // whatever the earlier checks set.
        if ((currUserIsManager||loginUserIsManager)&&!contactInfo.isFriend()){
            mAddFriendSendBtn.setVisibility(View.VISIBLE);
        }
    }
}
