/*
 * Renders one group's profile and settings screen and turns each row tap or switch flip into a
 * presenter call, a started page or a dialog. A GroupInfoPresenter must be handed in through
 * setGroupInfoPresenter before any GroupInfo arrives. After that, setGroupInfo is the single
 * render path: it stores the group in mGroupInfo, fills every row, re-attaches the switch
 * listeners and starts the owner/manager and linkable lookups. Click handlers, presenter callbacks
 * and the onGroupInfoChanged hook all read that shared mGroupInfo, and several of them feed a
 * fresh GroupInfo back through setGroupInfo. Server-side custom settings travel as byte arrays in
 * the group's custom info and are written back as "1"/"0" strings. A failed write flips its switch
 * back while revertingSwitch is set.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerViewNew;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.WSwitch;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.CustomInfoUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.util.TUIUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.component.BottomSelectSheet;
import com.tencent.qcloud.tuikit.tuigroup.interfaces.IGroupMemberLayout;
import com.tencent.qcloud.tuikit.tuigroup.newui.interfaces.IGroupMemberListener;
import com.tencent.qcloud.tuikit.tuigroup.newui.page.GroupInfoFragmentNew;
import com.tencent.qcloud.tuikit.tuigroup.newui.page.GroupLevelDetailActivityNew;
import com.tencent.qcloud.tuikit.tuigroup.newui.page.GroupMemberActivityNew;
import com.tencent.qcloud.tuikit.tuigroup.newui.page.GroupNoticeActivityNew;
import com.tencent.qcloud.tuikit.tuigroup.newui.page.GroupUpgradeActivityNew;
import com.tencent.qcloud.tuikit.tuigroup.newui.page.ManageGroupActivityNew;
import com.tencent.qcloud.tuikit.tuigroup.newui.page.ModifyGroupTextActivityNew;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupInfoPresenter;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupManagerPresenter;
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupLog;

import app.dialog3.NetUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides being a layout, it is its own click listener for most rows, and it takes group change
 * events through IGroupMemberLayout.
 */
public class GroupInfoLayoutNew extends LinearLayout
        implements IGroupMemberLayout, View.OnClickListener {
    /**
     * Log tag; used when a click arrives before any group has been set and when a custom-setting
     * write fails.
     */
    private static final String TAG = GroupInfoLayoutNew.class.getSimpleName();
    private TitleBarLayout mTitleBar;
    private LineControllerViewNew mMemberView;
    private GridView memberList;
    private LineControllerViewNew mGroupTypeView;
    private LineControllerViewNew mGroupUpgradeView;
    private TextView mGroupIDView;
    private TextView mGroupNameView;
    private ImageView mGroupVipView;
    private ImageView mGroupDetailArrow;
    private ImageView mGoodNumView;
    private ImageView mGroupIcon;
    private View groupDetailArea;
    private LinearLayout llGroupLevelInfo;
    private LineControllerViewNew mGroupNotice;
    private LineControllerViewNew mGroupManageView;
    private LineControllerViewNew mJoinTypeView;
    private LineControllerViewNew mInviteTypeView;
    private LineControllerViewNew mNickView;
    private LineControllerViewNew mTopSwitchView;
    private LineControllerViewNew mMsgRevOptionSwitchView;
    private LineControllerViewNew mFoldGroupChatSwitchView;
    private TextView mDissolveBtn;

    /**
     * Current group, or null until the first non-null setGroupInfo; every click and switch handler
     * reads it.
     */
    private GroupInfo mGroupInfo;
    /**
     * Owner at index 0 followed by the managers, rebuilt on each successful getManager and shared
     * with the member grid adapter.
     */
    private List<GroupMemberInfo> mGroupManagers = new ArrayList<>();
    /**
     * Optional receiver for owner transfer and chat-background taps; both are skipped when it is
     * null.
     */
    private OnButtonClickListener mListener;
    /**
     * Receives the member-row tap and is also passed to the adapter in setRouter.
     */
    private IGroupMemberListener mMemberPreviewListener;
    private GroupInfoAdapterNew mMemberAdapter;
    /**
     * Labels loaded from a string array in init; a group's join-type value is used directly as an
     * index into this list, so it must stay within the array's size.
     */
    private ArrayList<String> mJoinTypes = new ArrayList<>();
    /**
     * Same indexing rule as mJoinTypes, applied to the invite-type value.
     */
    private ArrayList<String> mInviteTypes = new ArrayList<>();
    /**
     * Injected from outside and never created here; methods that call it fail if it is still null.
     */
    private GroupInfoPresenter mPresenter;
    /**
     * Created in init and used for the owner/manager lookups and for reading the linkable flag.
     */
    private GroupManagerPresenter managerPresenter;
    private GroupInfoFragmentNew.OnModifyGroupAvatarListener onModifyGroupAvatarListener;
    private TextView mChangeOwnerBtn;
    private LineControllerViewNew mChatBackground;
    private LineControllerViewNew mClearMsg;
    private LineControllerViewNew teamExpireDate;

    private LinearLayout layoutCustomSetting;

    private LineControllerViewNew linkable;
    private LineControllerViewNew forbidBack;
    private LineControllerViewNew noticeMode;
    private LineControllerViewNew privateMode;
    /**
     * Guards getLinkable so the linkable flag is fetched only once for this view's lifetime.
     */
    private boolean alreadyGetLinkableStatus = false;
    // Set while a failed change puts its switch back, so the switch's listener sends no request.
    private boolean revertingSwitch = false;

    /**
     * Both methods have empty default bodies, so a host implements only the callbacks it needs.
     */
    public interface OnButtonClickListener {
        default void onChangeGroupOwner(String userId) {}

        default void onSetChatBackground() {}
    }

    /**
     * Every constructor ends in init, so all child views and the member adapter exist as soon as
     * the object is built.
     */
    public GroupInfoLayoutNew(Context context) {
        super(context);
        init();
    }

    public GroupInfoLayoutNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupInfoLayoutNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout and binds child views and static listeners once. Data-dependent content
     * waits for setGroupInfo, because mGroupInfo is still null here.
     */
    private void init() {
        managerPresenter = new GroupManagerPresenter();
        // Inflating with this as root attaches the layout's children directly, so every
        // findViewById below searches this view's own subtree.
        inflate(getContext(), R.layout.group_info_layout_new, this);
        mTitleBar = findViewById(R.id.group_info_title_bar);
        mTitleBar.setTitle(
                getResources().getString(R.string.group_detail), ITitleBarLayout.Position.MIDDLE);
        // The back button casts the context to Activity and finishes it, so this layout must be
        // hosted directly by an Activity context.
        mTitleBar.setOnLeftClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) getContext()).finish();
                    }
                });
        // The right-side "more" icon opens the bottom sheet built in showMoreDialog.
        mTitleBar.setRightIcon(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_more);
        mTitleBar.getRightGroup().setVisibility(VISIBLE);
        mTitleBar.setOnRightClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMoreDialog();
                    }
                });

        mMemberView = findViewById(R.id.group_member_bar);
        mMemberView.setOnClickListener(this);
        mMemberView.setCanNav(true);
        memberList = findViewById(R.id.group_members);
        // The adapter is created here, before any presenter exists. setGroupInfoPresenter and
        // setRouter pass their objects on to it later.
        mMemberAdapter = new GroupInfoAdapterNew();
        memberList.setAdapter(mMemberAdapter);

        mGroupTypeView = findViewById(R.id.group_type_bar);
        mGroupUpgradeView = findViewById(R.id.group_upgrade);
        mGroupUpgradeView.setOnClickListener(this);

        mGroupIDView = findViewById(R.id.group_account);
        mGroupNameView = findViewById(R.id.group_name);
        mGroupVipView = findViewById(R.id.group_vip);
        mGoodNumView = findViewById(R.id.good_num);
        groupDetailArea = findViewById(R.id.group_detail_area);
        groupDetailArea.setOnClickListener(this);
        mGroupIcon = findViewById(R.id.group_icon);
        mGroupIcon.setOnClickListener(this);
        mGroupDetailArrow = findViewById(R.id.group_detail_arrow);

        llGroupLevelInfo = findViewById(R.id.llGroupLevelInfo);

        mGroupNotice = findViewById(R.id.group_notice);
        mGroupNotice.setOnClickListener(this);

        mGroupManageView = findViewById(R.id.group_manage);
        mGroupManageView.setOnClickListener(this);

        mJoinTypeView = findViewById(R.id.join_type_bar);
        mJoinTypeView.setOnClickListener(this);
        mJoinTypeView.setCanNav(true);
        // The order of the resource array defines the index mapping used by setGroupInfo, the
        // selection dialog's default item and onGroupInfoModified.
        mJoinTypes.addAll(Arrays.asList(getResources().getStringArray(R.array.group_join_type)));

        mInviteTypeView = findViewById(R.id.invite_type_bar);
        mInviteTypeView.setOnClickListener(this);
        mInviteTypeView.setCanNav(true);
        mInviteTypes.addAll(Arrays.asList(getResources().getStringArray(R.array.group_invite_type)));

        mNickView = findViewById(R.id.self_nickname_bar);
        mNickView.setOnClickListener(this);
        mNickView.setCanNav(true);

        mTopSwitchView = findViewById(R.id.chat_to_top_switch);
        // Pin-to-top listener: it is attached once here, unlike the other switches, which are
        // re-attached on every setGroupInfo.
        mTopSwitchView.setCheckListener(
                new WSwitch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(WSwitch buttonView, boolean isChecked) {
                        // Taps before any group is loaded are dropped, and the flip-back done in
                        // onError below is ignored, so it does not send a second request.
                        if (mGroupInfo == null || revertingSwitch) {
                            return;
                        }
                        // Sends the new pinned state right away; on success the switch already
                        // shows the right value, so nothing else happens.
                        mPresenter.setTopConversation(
                                mGroupInfo.getId(),
                                isChecked,
                                new IUIKitCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void data) {}

                                    @Override
                                    public void onError(
                                            String module, int errCode, String errMsg) {
                                        ToastUtil.toastShortMessage(
                                                module
                                                        + ", Error code = "
                                                        + errCode
                                                        + ", desc = "
                                                        + errMsg);
                                        // Raising the flag around setChecked makes the listener
                                        // above return at once, so the UI is restored without
                                        // sending the opposite request.
                                        revertingSwitch = true;
                                        mTopSwitchView.setChecked(!isChecked);
                                        revertingSwitch = false;
                                    }
                                });
                    }
                });
        // The receive-option and fold switches get their listeners in setGroupInfo, because those
        // listeners depend on the group's type and state.
        mMsgRevOptionSwitchView = findViewById(R.id.msg_rev_option);
        mFoldGroupChatSwitchView = findViewById(R.id.fold_group_chat);

        mDissolveBtn = findViewById(R.id.group_dissolve_button);
        mDissolveBtn.setOnClickListener(this);

        mChangeOwnerBtn = findViewById(R.id.group_change_owner_button);
        mChangeOwnerBtn.setOnClickListener(this);

        mChatBackground = findViewById(R.id.chat_background);
        mChatBackground.setOnClickListener(this);

        mClearMsg = findViewById(R.id.group_clear_msg);
        mClearMsg.setOnClickListener(this);

        teamExpireDate = findViewById(R.id.teamExpireDate);
        layoutCustomSetting = findViewById(R.id.layoutCustomSetting);

        linkable = findViewById(R.id.linkable);
        forbidBack = findViewById(R.id.forbidBack);
        privateMode = findViewById(R.id.privateMode);
        noticeMode = findViewById(R.id.noticeMode);

        // Clipping each rounded section to its outline keeps child rows from drawing past the
        // section's background corners.
        findViewById(R.id.group_members_group).setClipToOutline(true);
        findViewById(R.id.layoutCustomSetting).setClipToOutline(true);
        findViewById(R.id.group_info_group).setClipToOutline(true);
        findViewById(R.id.self_nickname_group).setClipToOutline(true);
        findViewById(R.id.chat_settings_group).setClipToOutline(true);
    }

    /**
     * Second rendering pass run at the end of setGroupInfo for the avatar and for role-dependent
     * visibility; it needs mGroupInfo to be non-null.
     */
    private void initView() {
        // Avatar corners are 5dp converted to pixels. The fallback icon is chosen from the group
        // type when the face URL does not load.
        int cornersRadius = ScreenUtil.dip2px(5);
        GlideEngine.loadUserIcon(
                mGroupIcon,
                mGroupInfo.getFaceUrl(),
                TUIUtil.getDefaultGroupIconResIDByGroupType(
                        getContext(), mGroupInfo.getGroupType()),
                cornersRadius);
        // The arrow is only ever hidden here, never made visible again, so a view that once showed
        // a group the user could not manage keeps it hidden.
        if (!mGroupInfo.isCanManagerGroup()) {
            mGroupDetailArrow.setVisibility(View.GONE);
        }
        // 如果我是群主，则显示转让群主按钮
        if (mGroupInfo.isOwner()) {
            // Visibility is set both ways on every render, so changing groups or roles updates the
            // button correctly.
            mChangeOwnerBtn.setVisibility(View.VISIBLE);
        } else {
            mChangeOwnerBtn.setVisibility(View.GONE);
        }
        // The linkable row is shown only when the role value equals 400 or 300; any other role
        // hides it.
        boolean enableLinkable =
                (mGroupInfo.getRole() == 400
                        || mGroupInfo.getRole() == 300);
        linkable.setVisibility(enableLinkable ? View.VISIBLE : View.GONE);
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    /**
     * Sends the new avatar URL through the presenter. Only on success is it stored in mGroupInfo
     * and the whole screen re-rendered through setGroupInfo.
     */
    public void modifyGroupAvatar(String model) {
        mPresenter.modifyGroupFaceUrl(
                mGroupInfo.getId(),
                model,
                new IUIKitCallback<Void>() {

                    @Override
                    public void onSuccess(Void data) {
                        // The local copy is updated only after the server accepted the change, so
                        // a failure leaves the old avatar in place.
                        mGroupInfo.setFaceUrl(model);
                        setGroupInfo(mGroupInfo);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastShortMessage(
                                ServiceInitializer.getAppContext()
                                                .getString(R.string.modify_icon_fail)
                                        + ", code = "
                                        + errCode
                                        + ", info = "
                                        + errMsg);
                    }
                });
    }

    /**
     * Central dispatcher for every tap registered in init. It branches on the view ID, and some
     * branches also require permissions from mGroupInfo.
     */
    @Override
    public void onClick(View v) {
        // Clicks that arrive before setGroupInfo are only logged, so every branch below can use
        // mGroupInfo freely.
        if (mGroupInfo == null) {
            TUIGroupLog.e(TAG, "mGroupInfo is NULL");
            return;
        }
        // The member row is handed to the router. Without one set through setRouter, the tap does
        // nothing.
        if (v.getId() == R.id.group_member_bar) {
            if (mMemberPreviewListener != null) {
                mMemberPreviewListener.forwardListMember(mGroupInfo);
            }
        } else if (v.getId() == R.id.group_detail_area && mGroupInfo.isCanManagerGroup()) {
            // Edit screen in mode 1 for the group name. The current name is passed as the starting
            // text, with the full group object.
            Intent intent = new Intent(getContext(), ModifyGroupTextActivityNew.class);
            intent.putExtra("type", 1);
            intent.putExtra("group_id", mGroupInfo.getId());
            intent.putExtra("groupInfo", mGroupInfo);
            intent.putExtra("text", mGroupInfo.getGroupName());
            getContext().startActivity(intent);
        } else if (v.getId() == R.id.group_icon && mGroupInfo.isCanManagerGroup()) {
            // Avatar tap on a manageable group is handed to the host listener with the current
            // URL; users who cannot manage fall through, and no branch matches.
            if (onModifyGroupAvatarListener != null) {
                onModifyGroupAvatarListener.onModifyGroupAvatar(mGroupInfo.getFaceUrl());
            }
        } else if (v.getId() == R.id.group_notice) {
            // The change listener is registered through a static setter before the page starts, so
            // the notice row updates when the notice page reports an edit.
            Intent intent = new Intent(getContext(), GroupNoticeActivityNew.class);
            GroupNoticeActivityNew.setOnGroupNoticeChangedListener(
                    new GroupNoticeActivityNew.OnGroupNoticeChangedListener() {
                        @Override
                        public void onChanged(String notice) {
                            mGroupNotice.setContent(notice);
                        }
                    });
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even if the context is not an
            // Activity.
            intent.putExtra("groupInfo", mGroupInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } else if (v.getId() == R.id.self_nickname_bar) {
            // Same edit screen in mode 2, this time seeded with the user's current nickname from
            // the presenter.
            Intent intent = new Intent(getContext(), ModifyGroupTextActivityNew.class);
            intent.putExtra("type", 2);
            intent.putExtra("group_id", mGroupInfo.getId());
            intent.putExtra("groupInfo", mGroupInfo);
            // Requires mPresenter to be set, as in setGroupInfo.
            intent.putExtra("text", mPresenter.getNickName());
            getContext().startActivity(intent);
        } else if (v.getId() == R.id.join_type_bar) {
            // Compares the displayed type label with the chat-room string; convertGroupText
            // produces that label for both ChatRoom and Meeting, so both get a toast instead of
            // the picker.
            if (mGroupTypeView
                    .getContent()
                    .equals(getContext().getString(R.string.chat_room))) {
                ToastUtil.toastLongMessage(getContext().getString(R.string.chat_room_tip));
                return;
            }
            // The selection page gets a title, the label list and the current join type as the
            // pre-selected index.
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.group_join_type));
            bundle.putStringArrayList("list", mJoinTypes);
            // The join type doubles as a list index, so the default selection lines up with the
            // label order.
            bundle.putInt("default_select_item_index", mGroupInfo.getJoinType());
            // Starting the selection page casts the context to Activity.
            SelectionActivity.startListSelection(
                    (Activity) getContext(),
                    bundle,
                    new SelectionActivity.OnResultReturnListener() {
                        @Override
                        public void onReturn(Object text) {
                            // The picked index comes back as an Object and is cast to Integer. It
                            // is passed with the code 3, which matches the join-type branch of
                            // onGroupInfoModified.
                            mPresenter.modifyGroupInfo(
                                    (Integer) text, 3);
                        }
                    });
        } else if (v.getId() == R.id.group_upgrade) {
            // isVipGroup comes from the higher_status custom value read in setGroupInfo; before
            // that value is seen it stays false, so the upgrade page opens.
            if (!isVipGroup) {
                // Both pages receive only the group ID, under the key "tId".
                Intent intent = new Intent((Activity) getContext(), GroupUpgradeActivityNew.class);
                intent.putExtra("tId", mGroupInfo.getId());
                ((Activity) getContext()).startActivity(intent);
            } else {
                Intent intent =
                        new Intent((Activity) getContext(), GroupLevelDetailActivityNew.class);
                intent.putExtra("tId", mGroupInfo.getId());
                ((Activity) getContext()).startActivity(intent);
            }
        } else if (v.getId() == R.id.invite_type_bar) {
            // Mirrors the join-type picker but uses the invite-type labels and value, and it has
            // no chat-room check.
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.group_invite_type));
            bundle.putStringArrayList("list", mInviteTypes);
            bundle.putInt("default_select_item_index", mGroupInfo.getInviteType());
            SelectionActivity.startListSelection(
                    (Activity) getContext(),
                    bundle,
                    new SelectionActivity.OnResultReturnListener() {
                        @Override
                        public void onReturn(Object text) {
                            // The picked invite index goes to the presenter with the code 4.
                            mPresenter.modifyGroupInfo(
                                    (Integer) text, 4);
                        }
                    });
        } else if (v.getId() == R.id.group_dissolve_button) {
            // Owners of groups whose type is neither Work nor Private get the dismiss dialog.
            // Everyone else, including owners of Work or Private groups, gets the quit dialog.
            // This matches the button text set in setGroupInfo.
            if (mGroupInfo.isOwner()
                    && !mGroupInfo.getGroupType().equals("Work")
                    && !mGroupInfo.getGroupType().equals("Private")) {
                // The dialog can be cancelled by the back key or an outside tap, and no request is
                // sent in that case.
                TUIKitDialog dialog = new TUIKitDialog(getContext());
                dialog.builder().setCancelable(true).setCancelOutside(true);
                dialog.setTitle(getContext().getString(R.string.dismiss_group_tip))
                        .setDialogWidth(0.75f)
                        .setPositiveButton(
                                getContext().getString(com.tencent.qcloud.tuicore.R.string.sure),
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Deleting runs only after the user confirms, and a
                                        // successful delete closes the hosting Activity.
                                        mPresenter.deleteGroup(
                                                new IUIKitCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void data) {
                                                        ((Activity) getContext()).finish();
                                                    }

                                                    @Override
                                                    public void onError(
                                                            String module,
                                                            int errCode,
                                                            String errMsg) {
                                                        // A failed delete keeps the screen open and shows
                                                        // only the raw error message.
                                                        ToastUtil.toastLongMessage(errMsg);
                                                    }
                                                });
                                    }
                                })
                        .setNegativeButton(
                                getContext().getString(com.tencent.qcloud.tuicore.R.string.cancel),
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {}
                                })
                        .show();
            } else {
                // Quit confirmation, built the same way as the dismiss dialog but with a different
                // title and a quitGroup call.
                TUIKitDialog dialog = new TUIKitDialog(getContext());
                dialog.builder().setCancelable(true).setCancelOutside(true);
                dialog.setTitle(getContext().getString(R.string.quit_group_tip))
                        .setDialogWidth(0.75f)
                        .setPositiveButton(
                                getContext().getString(com.tencent.qcloud.tuicore.R.string.sure),
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // On success the hosting Activity closes; on failure the
                                        // page also closes before the toast is shown.
                                        mPresenter.quitGroup(
                                                new IUIKitCallback<Void>() {
                                                    @Override
                                                    public void onSuccess(Void data) {
                                                        ((Activity) getContext()).finish();
                                                    }

                                                    @Override
                                                    public void onError(
                                                            String module,
                                                            int errCode,
                                                            String errMsg) {
                                                        ((Activity) getContext()).finish();
                                                        ToastUtil.toastShortMessage(
                                                                "quitGroup failed, errCode =  "
                                                                        + errCode
                                                                        + " errMsg = "
                                                                        + errMsg);
                                                    }
                                                });
                                    }
                                })
                        .setNegativeButton(
                                getContext().getString(com.tencent.qcloud.tuicore.R.string.cancel),
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {}
                                })
                        .show();
            }
        } else if (v.getId() == R.id.group_clear_msg) {
            // Clearing messages only confirms and then broadcasts an event. The clearing itself is
            // left to whatever subscribes to that event.
            TUIKitDialog dialog = new TUIKitDialog(getContext());
            dialog.builder().setCancelable(true).setCancelOutside(true);
            dialog.setTitle(getContext().getString(R.string.clear_group_msg_tip))
                    .setDialogWidth(0.75f)
                    .setPositiveButton(
                            getContext().getString(com.tencent.qcloud.tuicore.R.string.sure),
                            new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The event carries only the group ID under the key "groupId".
                                    Map<String, Object> param = new HashMap<>();
                                    param.put("groupId", mGroupInfo.getId());
                                    // Fire-and-forget notification through TUICore; there is no
                                    // result callback here, so this screen gets no confirmation.
                                    TUICore.notifyEvent(
                                            "eventGroup",
                                            "eventSubKeyGroupClearMessage",
                                            param);
                                }
                            })
                    .setNegativeButton(
                            getContext().getString(com.tencent.qcloud.tuicore.R.string.cancel),
                            new OnClickListener() {
                                @Override
                                public void onClick(View v) {}
                            })
                    .show();
        } else if (v.getId() == R.id.group_manage) {
            // Opens the manage page with the full group object; this row is made visible only when
            // the user can manage the group.
            Intent intent = new Intent(getContext(), ManageGroupActivityNew.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("groupInfo", mGroupInfo);
            getContext().startActivity(intent);
        } else if (v == mChangeOwnerBtn) {
            // Compared by reference rather than by ID, which works because the button field is
            // bound once in init.
            changeGroupOwner();
        } else if (v.getId() == R.id.chat_background) {
            // The chat background is left to the host listener; with none set the tap does
            // nothing.
            if (mListener != null) {
                mListener.onSetChatBackground();
            }
        }
    }

    /**
     * Opens the member list in single-select mode and passes the chosen user ID to the host
     * listener. The transfer itself is not done here.
     */
    private void changeGroupOwner() {
        // The logged-in user is excluded, so the owner cannot pick themselves.
        ArrayList<String> excludeList = new ArrayList<>();
        excludeList.add(TUILogin.getLoginUser());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelectMode", true);
        bundle.putString("groupId", mGroupInfo.getId());
        // With a limit of 1 the picker returns at most one ID, and only the first one is read.
        bundle.putInt("limit", 1);
        bundle.putStringArrayList("excludeList", excludeList);
        bundle.putString(
                "title", getResources().getString(R.string.group_transfer_group_owner));
        // The result callback is registered through TUICore, which needs the context to be an
        // ActivityResultCaller.
        TUICore.startActivityForResult(
                (ActivityResultCaller) getContext(),
                GroupMemberActivityNew.class,
                bundle,
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled picker returns no data intent, and an empty or missing list
                        // means nothing was picked; both end without a callback.
                        if (result.getData() != null) {
                            ArrayList<String> selectedList =
                                    result.getData().getStringArrayListExtra("list");
                            if (selectedList == null || selectedList.isEmpty()) {
                                return;
                            }

                            String userId = selectedList.get(0);
                            if (mListener != null) {
                                mListener.onChangeGroupOwner(userId);
                            }
                        }
                    }
                });
    }

    /**
     * Required by IGroupMemberLayout, but this layout ignores the parent.
     */
    @Override
    public void setParentLayout(Object parent) {}

    /**
     * Replaces any earlier listener; passing null turns off the owner transfer and chat-background
     * callbacks.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * The same listener serves the member-row tap and the adapter's manager callbacks.
     */
    public void setRouter(IGroupMemberListener previewListener) {
        this.mMemberPreviewListener = previewListener;
        // Safe to call any time after construction, because init always creates the adapter.
        mMemberAdapter.setManagerCallBack(previewListener);
    }

    /**
     * 设置群组信息
     */
    public void setGroupInfo(GroupInfo group) {
        // Null input is ignored, so an empty result keeps the last group on screen.
        if (group == null) {
            return;
        }
        // Stored first because the listeners and helpers called below all read mGroupInfo rather
        // than the parameter.
        mGroupInfo = group;

        mGroupNameView.setText(mGroupInfo.getGroupName());
        mGroupIDView.setText(mGroupInfo.getId());
        // An empty or null notice shows the placeholder text in place of a blank row.
        if (TextUtils.isEmpty(mGroupInfo.getNotice())) {
            mGroupNotice.setContent(getResources().getString(R.string.group_notice_empty_tip));
        } else {
            mGroupNotice.setContent(mGroupInfo.getNotice());
        }
        // The member count is shown with a fixed suffix character after the number.
        mMemberView.setContent(mGroupInfo.getMemberCount() + "人");
        // Unknown or empty types show an empty label; see convertGroupText.
        mGroupTypeView.setContent(convertGroupText(mGroupInfo.getGroupType()));
        // Direct indexing throws if the join or invite type is outside the loaded label arrays.
        mJoinTypeView.setContent(mJoinTypes.get(mGroupInfo.getJoinType()));
        mInviteTypeView.setContent(mInviteTypes.get(mGroupInfo.getInviteType()));
        // Reading the nickname through the presenter means mPresenter must be set before the first
        // setGroupInfo.
        mNickView.setContent(mPresenter.getNickName());
        // Sets the pinned state from the group. If this fires the listener bound in init, the
        // request repeats the value just loaded.
        mTopSwitchView.setChecked(mGroupInfo.isTopChat());
        // Meeting groups hide both the receive and fold switches, so neither gets the listener
        // attached in the else branch.
        if ("Meeting".equals(mGroupInfo.getGroupType())) {
            mMsgRevOptionSwitchView.setVisibility(GONE);
            mFoldGroupChatSwitchView.setVisibility(GONE);
        } else {
            // Folding is offered only while the receive option is on. The fold switch mirrors the
            // group's folded state here.
            if (mGroupInfo.getMessageReceiveOption()) {
                // The fold switch is visible only while the receive option is on, and it reflects
                // isFolded when shown.
                mFoldGroupChatSwitchView.setVisibility(VISIBLE);
                if (mGroupInfo.isFolded()) {
                    mFoldGroupChatSwitchView.setChecked(true);
                } else {
                    mFoldGroupChatSwitchView.setChecked(false);
                }
            } else {
                mFoldGroupChatSwitchView.setVisibility(GONE);
            }
            // The receive switch is set before its listener is replaced below.
            mMsgRevOptionSwitchView.setChecked(mGroupInfo.getMessageReceiveOption());
            // A new listener object is attached on every render. Each one reads mGroupInfo at call
            // time, so it always acts on the latest group.
            mMsgRevOptionSwitchView.setCheckListener(
                    new WSwitch.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(WSwitch buttonView, boolean isChecked) {
                            // Sends the new receive option; on failure the switch is not reverted,
                            // and only a toast is shown.
                            mPresenter.setGroupNotDisturb(
                                    mGroupInfo,
                                    isChecked,
                                    new IUIKitCallback<Void>() {

                                        @Override
                                        public void onSuccess(Void data) {
                                            // Turning the option off hides the fold row. If the
                                            // group was folded, it is also unfolded on the server
                                            // so it does not stay folded with the row hidden.
                                            if (!isChecked) {
                                                mFoldGroupChatSwitchView.setVisibility(View.GONE);
                                                if (mGroupInfo.isFolded()) {
                                                    // Unfold request sent after the receive-option
                                                    // change succeeded; its success only unchecks the
                                                    // now-hidden fold switch.
                                                    mPresenter.setGroupFold(
                                                            mGroupInfo,
                                                            false,
                                                            new IUIKitCallback<Void>() {
                                                                @Override
                                                                public void onSuccess(Void data) {
                                                                    mFoldGroupChatSwitchView
                                                                            .setChecked(false);
                                                                }

                                                                @Override
                                                                public void onError(
                                                                        String module,
                                                                        int errCode,
                                                                        String errMsg) {
                                                                    ToastUtil.toastShortMessage(
                                                                            module
                                                                                    + ", Error"
                                                                                    + " code ="
                                                                                    + " "
                                                                                    + errCode
                                                                                    + ", desc = "
                                                                                    + errMsg);
                                                                }
                                                            });
                                                }
                                            } else {
                                                // Turning the option back on re-shows the fold row
                                                // without changing its checked state.
                                                mFoldGroupChatSwitchView.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        @Override
                                        public void onError(
                                                String module, int errCode, String errMsg) {
                                            // Same module/code/description toast format as the
                                            // other switch errors in this class.
                                            ToastUtil.toastShortMessage(
                                                    module
                                                            + ", Error code = "
                                                            + errCode
                                                            + ", desc = "
                                                            + errMsg);
                                        }
                                    });
                        }
                    });
        }
        // 折叠群聊按钮状态
        if (mGroupInfo.isFolded()) {
            // A folded group masks the pin switch; this render never clears the mask, and only the
            // fold listener below unmasks it.
            mTopSwitchView.setMask(true);
        }

        // Fold listener, attached on every render whether or not the switch is visible.
        mFoldGroupChatSwitchView.setCheckListener(
                new WSwitch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(WSwitch buttonView, boolean isChecked) {
                        // The fold request is sent first, and the pin state and mask change only
                        // after it succeeds.
                        mPresenter.setGroupFold(
                                mGroupInfo,
                                isChecked,
                                new IUIKitCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void data) {
                                        // Folding a pinned group also unpins it, then masks the
                                        // pin switch. An unpinned group is only masked.
                                        if (isChecked) {
                                            // Reads the stored top-chat flag, which may lag behind
                                            // taps on the pin switch made after the last render.
                                            if (mGroupInfo.isTopChat()) {
                                                // Nested unpin request. If it fails, the group stays
                                                // folded and pinned, and the pin switch is left
                                                // unmasked.
                                                mPresenter.setTopConversation(
                                                        mGroupInfo.getId(),
                                                        false,
                                                        new IUIKitCallback<Void>() {
                                                            @Override
                                                            public void onSuccess(Void data) {
                                                                // Unchecking here may reach the pin listener in
                                                                // init, which would send another unpin request.
                                                                mTopSwitchView.setChecked(false);
                                                                mTopSwitchView.setMask(true);
                                                            }

                                                            @Override
                                                            public void onError(
                                                                    String module,
                                                                    int errCode,
                                                                    String errMsg) {
                                                                ToastUtil.toastShortMessage(
                                                                        module
                                                                                + ", Error code"
                                                                                + " = "
                                                                                + errCode
                                                                                + ", desc = "
                                                                                + errMsg);
                                                            }
                                                        });
                                            } else {
                                                mTopSwitchView.setMask(true);
                                            }
                                        } else {
                                            // Unfolding only lifts the mask; the pin state stays
                                            // as it was.
                                            mTopSwitchView.setMask(false);
                                        }
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        ToastUtil.toastShortMessage(
                                                module
                                                        + ", Error code = "
                                                        + errCode
                                                        + ", desc = "
                                                        + errMsg);
                                    }
                                });
                    }
                });

        // The default label is set first, then replaced by the exit label for non-owners and for
        // owners of Work or Private groups.
        mDissolveBtn.setText(R.string.dissolve);
        // Owners see the level info row and the join-type row. Non-owners get both hidden or
        // locked, and their join-type row loses its click listener entirely.
        if (mGroupInfo.isOwner()) {
            llGroupLevelInfo.setVisibility(VISIBLE);
            mJoinTypeView.setVisibility(View.VISIBLE);
            // Owners of Work or Private groups cannot change the join type, although the row stays
            // visible and clickable.
            if (mGroupInfo.getGroupType().equals("Work")
                    || mGroupInfo.getGroupType().equals("Private")) {
                mDissolveBtn.setText(R.string.exit_group);
                mJoinTypeView.setCanNav(false);
            }
        } else {
            // Setting the click listener to null means a non-owner's tap on the row never reaches
            // onClick.
            llGroupLevelInfo.setVisibility(GONE);
            mJoinTypeView.setCanNav(false);
            mJoinTypeView.setOnClickListener(null);
            mDissolveBtn.setText(R.string.exit_group);
        }

        // The manage row is made visible here again below; neither place hides it when the user
        // cannot manage.
        if (mGroupInfo.isCanManagerGroup()) {
            mGroupManageView.setVisibility(View.VISIBLE);
        }

        // 设置自定义群控制面板
        Map<String, byte[]> customInfo = mGroupInfo.getCustomInfo();
        // Each custom value is read only when its key exists, so a missing key leaves the related
        // row as it was from the previous render.
        String expireDate = "";
        if (customInfo.containsKey("expire_date")) {
            // Custom values are raw bytes converted with the platform default charset. A non-empty
            // result becomes the expire-date row content.
            expireDate = new String(customInfo.get("expire_date"));
            if (!TextUtils.isEmpty(expireDate)) {
                teamExpireDate.setContent(expireDate);
            }
        }
        // The three mode switches are checked only when the stored text is exactly "1"; "0", an
        // empty value or any other text unchecks them.
        if (customInfo.containsKey("forbid_back")) {
            String forbidBackValue = new String(customInfo.get("forbid_back"));
            forbidBack.setChecked(forbidBackValue.equals("1"));
        }
        if (customInfo.containsKey("private_mode")) {
            String privateModeValue = new String(customInfo.get("private_mode"));
            privateMode.setChecked(privateModeValue.equals("1"));
        }
        if (customInfo.containsKey("notice_mode")) {
            String noticeModeValue = new String(customInfo.get("notice_mode"));
            noticeMode.setChecked(noticeModeValue.equals("1"));
        }
        // When present, group_appid replaces the group ID shown in the account row, and that
        // displayed text is later used for the linkable lookup.
        if (customInfo.containsKey("group_appid")) {
            String groudId = new String(customInfo.get("group_appid"));
            mGroupIDView.setText(groudId);
        }
        // An empty higher_status leaves isVipGroup at its previous value. A non-empty value that
        // cannot be parsed counts as 0 and clears it.
        if (customInfo.containsKey("higher_status")) {
            // The fallback value: if parseInt throws, temp stays 0 and the group is treated as
            // non-VIP.
            int temp = 0;
            String higherStatus = new String(customInfo.get("higher_status"));
            if (!TextUtils.isEmpty(higherStatus)) {
                try {
                    temp = Integer.parseInt(higherStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any positive level counts as VIP, for example "3" gives true; "0" or "-1" give
                // false.
                isVipGroup = temp > 0;
                // The upgrade row title switches between two fixed labels based on that flag.
                mGroupUpgradeView.setTitle(isVipGroup ? "续费群组" : "开通群组");
            }
        }

        // Passes the custom info to the shared styling helper, together with the name, VIP badge
        // and number badge views.
        CustomInfoUtil.showCustomStyleByCustomIfo(
                true, customInfo, getContext(), mGroupNameView, mGroupVipView, mGoodNumView);
        // These four listeners are attached after the custom values above have been applied to
        // their switches.
        forbidBack.setCheckListener(
                new WSwitch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(WSwitch buttonView, boolean isChecked) {
                        updateForbidBack(buttonView, isChecked);
                    }
                });
        privateMode.setCheckListener(
                new WSwitch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(WSwitch buttonView, boolean isChecked) {
                        updatePrivateMode(buttonView, isChecked);
                    }
                });
        noticeMode.setCheckListener(
                new WSwitch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(WSwitch buttonView, boolean isChecked) {
                        updateNoticeMode(buttonView, isChecked);
                    }
                });
        linkable.setCheckListener(
                new WSwitch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(WSwitch buttonView, boolean isChecked) {
                        updateLinkable(buttonView, isChecked);
                    }
                });

        // 设置自定义控制面板的样式
        boolean isAdmin = mGroupInfo.isCanManagerGroup();
        // Managers see the manage row; the custom-settings panel and expire-date row appear only
        // when the group is also VIP. Non-managers never see those two sections.
        if (isAdmin) {
            mGroupManageView.setVisibility(View.VISIBLE);
            layoutCustomSetting.setVisibility(isVipGroup ? View.VISIBLE : View.GONE);
            teamExpireDate.setVisibility(isVipGroup ? View.VISIBLE : View.GONE);
        } else {
            teamExpireDate.setVisibility(View.GONE);
            layoutCustomSetting.setVisibility(View.GONE);
        }

        // The adapter always gets an add-member entry, whatever the user's role.
        mMemberAdapter.setCanAddMember(true);
        mMemberAdapter.setDataSource(mGroupInfo);
        // The grid is sized by hand. Rows = ceil(items / columns), and each row is 88dp in pixels.
        // For example, 7 items in 5 columns gives ceil(1.4) = 2 rows, so the height is twice 88dp.
        int mCol = memberList.getNumColumns(); // 获取Gridview显示的列数
        int col = mMemberAdapter.getCount(); // 获取Gridview内容大小
        // Multiplying by 1.0f forces float division, so a partly filled last row still rounds up
        // to a whole row.
        int row = (int) Math.ceil(col * 1.0f / mCol);
        // Despite its name, this holds the pixel size of 88dp, and that is the height used for
        // each row.
        int dp22 = com.tencent.qcloud.tuicore.util.ScreenUtil.dip2px(88);
        ViewGroup.LayoutParams lp = memberList.getLayoutParams();
        lp.height = (row * dp22);
        memberList.setLayoutParams(lp);
        // Run last, because the avatar and role visibility depend on the fully stored group.
        initView();
        // Starts the asynchronous owner and manager lookup on every render.
        getManager();
        // Uses the displayed ID text rather than getId(), so the group_appid value wins when it
        // exists.
        getLinkable(mGroupIDView.getText().toString());
    }

    /**
     * VIP state derived from higher_status in setGroupInfo; it drives the upgrade row target and
     * whether the custom-settings panel is shown.
     */
    boolean isVipGroup = false;
    /**
     * Writes forbid_back as "1" or "0" for the new state and shows a progress dialog until the
     * shared callback closes it.
     */
    private void updateForbidBack(WSwitch view, boolean isChecked) {
        // Skips the request when the call comes from a failure flip-back, so a failed write is not
        // followed by a write of the opposite value.
        if (revertingSwitch) return;
        NetUtil.showProgressDialog(getContext(), "", true);
        // The row, not the passed-in view, is handed to the callback, so a failure flips back that
        // specific switch.
        mPresenter.setCustomSetting(mGroupInfo.getId(), "forbid_back", isChecked ? "1" : "0", customSettingCallback(forbidBack, isChecked));
    }

    private void updatePrivateMode(WSwitch view, boolean isChecked) {
        if (revertingSwitch) return;
        NetUtil.showProgressDialog(getContext(), "", true);
        mPresenter.setCustomSetting(mGroupInfo.getId(), "private_mode", isChecked ? "1" : "0", customSettingCallback(privateMode, isChecked));
    }

    private void updateNoticeMode(WSwitch view, boolean isChecked) {
        if (revertingSwitch) return;
        NetUtil.showProgressDialog(getContext(), "", true);
        mPresenter.setCustomSetting(mGroupInfo.getId(), "notice_mode", isChecked ? "1" : "0", customSettingCallback(noticeMode, isChecked));
    }

    /**
     * Linkable writes use their own inline callback instead of customSettingCallback, and there is
     * no revertingSwitch check at the start.
     */
    private void updateLinkable(WSwitch view, boolean isChecked) {
        NetUtil.showProgressDialog(getContext(), "", true);
        mPresenter.setCustomSetting(
                mGroupInfo.getId(),
                "linkable",
                isChecked ? "1" : "0",
                new IUIKitCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        super.onSuccess(data);
                        NetUtil.dismissProgressDialog();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // On failure the switch is set back to its previous value before the error
                        // toast.
                        linkable.setChecked(!isChecked);
                        ToastUtil.toastShortMessage(module + ", Error code = " + errCode + ", desc = " + errMsg);
                        NetUtil.dismissProgressDialog();
                    }
                });
    }

    /**
     * Shared result handler for the custom-setting writes: success shows a short toast, and
     * failure both logs and toasts the converted error message.
     */
    private IUIKitCallback customCallBack = new IUIKitCallback<Void>() {
        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            ToastUtil.toastShortMessage("success");
        }

        @Override
        public void onError(String module, int errCode, String errMsg) {
            super.onError(module, errCode, errMsg);
            TUIGroupLog.e(
                    TAG,
                    "custom Setting failed, "
                            + "code: "
                            + errCode
                            + "|desc: "
                            + ErrorMessageConverter.convertIMError(errCode, errMsg));
            ToastUtil.toastShortMessage(
                    ErrorMessageConverter.convertIMError(errCode, errMsg));
        }
    };

    /**
     * Wraps customCallBack for one switch row. Both paths close the progress dialog first, and
     * failure also puts the row back to its previous state.
     */
    private IUIKitCallback<Void> customSettingCallback(LineControllerViewNew row, boolean isChecked) {
        return new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                NetUtil.dismissProgressDialog();
                customCallBack.onSuccess(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                NetUtil.dismissProgressDialog();
                // Setting the flag around the flip-back makes the update methods return before
                // sending a new request.
                revertingSwitch = true;
                row.setChecked(!isChecked);
                revertingSwitch = false;
                customCallBack.onError(module, errCode, errMsg);
            }
        };
    }

    /**
     * Builds a one-entry bottom sheet each time it is opened; that entry opens the report page for
     * this group.
     */
    private void showMoreDialog() {
        ArrayList<String> list = new ArrayList<>();
        list.add("举报聊天");
        BottomSelectSheet bottomSelectSheet = new BottomSelectSheet(getContext());
        bottomSelectSheet.setSelectList(list);
        bottomSelectSheet.setOnClickListener(
                new BottomSelectSheet.BottomSelectSheetOnClickListener() {
                    @Override
                    public void onSheetClick(int position) {
                        // Only the first entry is handled, and only once a group is loaded.
                        if (position == 0 && mGroupInfo != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("reportType", "2");
                            bundle.putString(
                                    "targetGroupTid",
                                    mGroupInfo.getId());
                            // Starts the page by its registered name through TUICore, passing
                            // report type "2" and the group ID as the target.
                            TUICore.startActivity("ReportChatActivity", bundle);
                        }
                    }
                });
        bottomSelectSheet.show();
    }

    /**
     * Only asks the presenter to load; this method renders nothing itself.
     */
    public void loadGroupInfo(String groupId) {
        mPresenter.loadGroupInfoOnlyMember(groupId);
    }

    /**
     * Fetches members for the given group and re-renders with the presenter's result; errors are
     * silently ignored.
     */
    public void getGroupMembers(GroupInfo info) {
        mPresenter.getGroupMembers(
                info,
                new IUIKitCallback<GroupInfo>() {
                    @Override
                    public void onSuccess(GroupInfo data) {
                        setGroupInfo(data);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {}
                });
    }

    /**
     * Looks up the owner first, then the managers, so the owner can be placed at the head of the
     * list handed to the adapter.
     */
    private void getManager() {
        // If either lookup fails, nothing changes, and the adapter keeps its previous manager
        // list.
        managerPresenter.loadGroupOwner(
                mGroupInfo.getId(),
                new IUIKitCallback<GroupMemberInfo>() {
                    @Override
                    public void onSuccess(GroupMemberInfo owner) {
                        // The manager request starts only after the owner is known, so the two
                        // results are never combined out of order.
                        managerPresenter.loadGroupManager(
                                mGroupInfo.getId(),
                                new IUIKitCallback<List<GroupMemberInfo>>() {
                                    @Override
                                    public void onSuccess(List<GroupMemberInfo> data) {
                                        // Clearing first keeps repeated renders from stacking
                                        // duplicate entries.
                                        mGroupManagers.clear();
                                        // The owner is always at index 0, followed by the managers
                                        // in the order returned.
                                        mGroupManagers.add(0, owner);
                                        mGroupManagers.addAll(data);
                                        mMemberAdapter.setGroupManagers(mGroupManagers);
                                        mMemberAdapter.setData();
                                    }

                                    @Override
                                    public void onError(
                                            String module, final int errCode, final String errMsg) {}
                                });
                    }

                    @Override
                    public void onError(String module, final int errCode, final String errMsg) {}
                });
    }

    /**
     * Maps the SDK group type to a display label: Work and Private share the private label,
     * ChatRoom and Meeting share the chat-room label, and Public and Community have their own.
     */
    private String convertGroupText(String type) {
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals(type, "Work")
                    || TextUtils.equals(type, "Private")) {
                return getContext().getString(R.string.private_group);
            }
            if (TextUtils.equals(type, "Public")) {
                return getContext().getString(R.string.public_group);
            }
            if (TextUtils.equals(type, "ChatRoom")
                    || TextUtils.equals(type, "Meeting")) {
                return getContext().getString(R.string.chat_room);
            }
            if (TextUtils.equals(type, "Community")) {
                return getContext().getString(R.string.community_group);
            }
        }
        // Empty, null or unrecognized types yield an empty label. The join-type chat-room check in
        // onClick then does not match.
        return "";
    }

    public void setOnModifyGroupAvatarListener(
            GroupInfoFragmentNew.OnModifyGroupAvatarListener listener) {
        this.onModifyGroupAvatarListener = listener;
    }

    /**
     * Must be called before setGroupInfo and before any click. The adapter gets the same presenter
     * so member actions go through it.
     */
    public void setGroupInfoPresenter(GroupInfoPresenter presenter) {
        this.mPresenter = presenter;
        // The null check is only defensive: the adapter always exists once a constructor has run.
        if (mMemberAdapter != null) {
            mMemberAdapter.setPresenter(presenter);
        }
    }

    /**
     * A change pushed from outside re-runs the full render, including the switch listeners and the
     * manager and linkable lookups.
     */
    @Override
    public void onGroupInfoChanged(GroupInfo groupInfo) {
        setGroupInfo(groupInfo);
    }

    /**
     * Applies a single successful edit without a full re-render. Codes 1, 2, 3 and 17 are handled,
     * and any other code is ignored.
     */
    @Override
    public void onGroupInfoModified(Object info, int type) {
        // Only these four codes change the screen; an invite-type change (code 4) updates nothing
        // here.
        switch (type) {
            case 1:
                {
                    ToastUtil.toastLongMessage(
                            getResources().getString(R.string.modify_group_name_success));
                    mGroupNameView.setText(info.toString());
                }
                break;
            case 2:
                // Uses the same empty-notice placeholder as setGroupInfo.
                if (TextUtils.isEmpty(info.toString())) {
                    mGroupNotice.setContent(
                            getResources().getString(R.string.group_notice_empty_tip));
                } else {
                    mGroupNotice.setContent(info.toString());
                }
                ToastUtil.toastLongMessage(
                        getResources().getString(R.string.modify_group_notice_success));
                break;
            // info must be an Integer here, because the cast unboxes it as an index into the
            // join-type labels.
            case 3:
                mJoinTypeView.setContent(mJoinTypes.get((int) info));
                break;
            // Code 17 shows a nickname success toast and writes info into the nickname row.
            case 17:
                {
                    ToastUtil.toastLongMessage(
                            getResources().getString(R.string.modify_nickname_success));
                    mNickView.setContent(info.toString());
                }
                break;
            default:
                break;
        }
    }

    // 只查询一次 linkable 状态
    private void getLinkable(String targetGroupId) {
        // The flag is raised before the request is sent, so a failed lookup is not retried. Later
        // renders also skip the lookup even if the displayed ID has changed.
        if (alreadyGetLinkableStatus) return;
        alreadyGetLinkableStatus = true;
        // The result fills the linkable switch. If that change reaches the listener from
        // setGroupInfo, it sends a write of the value just read.
        managerPresenter.getLinkable(
                targetGroupId,
                new IUIKitCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        linkable.setChecked(data);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // A failed read shows the switch as off rather than leaving its earlier
                        // state.
                        linkable.setChecked(false);
                    }
                });
    }
}
