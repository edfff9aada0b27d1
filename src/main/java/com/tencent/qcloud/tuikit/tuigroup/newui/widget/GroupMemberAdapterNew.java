/*
 * Backs a RecyclerView list of group members. The shown list is built one of two ways: from
 * optional head entries plus the group's members, minus excluded accounts, or from search matches
 * sorted by role. Each row is bound with an avatar, a display name, a role tag and a background
 * that depends on its position. In select mode, a row click toggles the member's selected flag,
 * keeps two selection lists in step and notifies a listener. Otherwise, a long press lets the
 * group owner remove the member through the presenter, and a click runs two lookups before opening
 * a profile page through TUICore. Both click paths read mGroupInfo, which setDataSource or
 * setmGroupInfo supplies.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.BackgroundTasks;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.PopWindowUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.newui.interfaces.IGroupMemberChangedCallback;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupInfoPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Rows come only from mGroupMemberAll. The other member lists feed it and are never bound
 * directly.
 */
public class GroupMemberAdapterNew extends RecyclerView.Adapter<GroupMemberAdapterNew.GroupMemberViewHolder> {
    /**
     * Member source for setAllData. It is set from GroupInfo.getMemberDetails, and removal
     * changes it.
     */
    private List<GroupMemberInfo> mGroupMembers = new ArrayList<>();
    // 已经被选中的成员列表
    private List<GroupMemberInfo> selectedGroupMemberInfos = new ArrayList<>();
    // 已经选中的成员 account 列表
    private ArrayList<String> selectedMember = new ArrayList<>();
    /**
     * Set to true by setSearchResult and back to false by setDataSource.
     */
    private boolean isSearching = false;
    private Context mContext;
    /**
     * Read while a row is bound, so changing it affects only rows bound afterwards.
     */
    private boolean isSelectMode;
    private IGroupMemberChangedCallback mCallback;
    private GroupInfo mGroupInfo;
    /**
     * Accounts that setAllData leaves out. A null or empty list leaves nothing out, and search
     * results are not filtered by it.
     */
    private ArrayList<String> excludeList;
    /**
     * Accounts whose rows setAlreadySelected shows as checked and disabled.
     */
    private ArrayList<String> alreadySelectedList;
    private GroupInfoPresenter presenter;
    /**
     * The displayed list, read by getItemCount and onBindViewHolder. setAllData and
     * setSearchResult clear it and refill it in place.
     */
    private List<GroupMemberInfo> mGroupMemberAll = new ArrayList<>();
    /**
     * Entries that setAllData places ahead of the group members. setHeadData replaces this
     * reference without refreshing the list.
     */
    private List<GroupMemberInfo> memberHeadInfo = new ArrayList<>();
    private GroupMemberLayoutNew.OnSelectChangedListener onSelectChangedListener;

    public GroupMemberAdapterNew(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public GroupMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_member_list_item_new, parent, false);
        return new GroupMemberViewHolder(view);
    }

    /**
     * Every branch sets name, role tag and listeners again, because a recycled holder still
     * carries the previous member's state.
     */
    private void bindData(GroupMemberViewHolder holder, GroupMemberInfo info) {
        GlideEngine.loadImage(holder.memberIcon, info.getIconUrl());
        // The name falls back from name card to nickname to account. For example, an empty name
        // card with nickname "Ann" shows "Ann". The final empty text clears the text left over
        // from a recycled row.
        if (!TextUtils.isEmpty(info.getNameCard())) {
            holder.memberName.setText(info.getNameCard());
        } else if (!TextUtils.isEmpty(info.getNickName())) {
            holder.memberName.setText(info.getNickName());
        } else if (!TextUtils.isEmpty(info.getAccount())) {
            holder.memberName.setText(info.getAccount());
        } else {
            holder.memberName.setText("");
        }

        // 群主/群管理员的标记
        if (info.getMemberType() != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER) {
            holder.memberRoleTitle.setVisibility(View.VISIBLE);
            holder.memberRoleTitle.setText(
                info.getMemberType() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN ? "\u7fa4\u7ba1\u7406"
                                                                                                : "\u7fa4\u4e3b");
            if (info.getMemberType() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                holder.memberRoleTitle.setBackgroundResource(R.drawable.bg_group_member_tag_admin);
                holder.memberRoleTitle.setTextColor(Color.parseColor("#006EFF"));
            } else {
                holder.memberRoleTitle.setBackgroundResource(R.drawable.bg_group_member_tag_owner);
                holder.memberRoleTitle.setTextColor(Color.parseColor("#FF9500"));
            }
        } else {
            // Hiding the tag here keeps a recycled owner or admin row from showing its old tag on
            // a plain member.
            holder.memberRoleTitle.setVisibility(View.GONE);
        }

        // 选择模式下显示复选框并记录选中的成员
        if (isSelectMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The box starts from the member's own selected flag, so a selection survives
            // scrolling and rebinding.
            holder.checkBox.setChecked(info.isSelected());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The box is toggled first, and its new state then decides whether the member
                    // is added to the selection or removed from it.
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    if (holder.checkBox.isChecked()) {
                        info.setSelected(true);
                        // The account list and the member list change together, so both hold the
                        // same selection in the same order.
                        selectedMember.add(info.getAccount());
                        selectedGroupMemberInfos.add(info);
                    } else {
                        info.setSelected(false);
                        // remove(Object) drops the first equal entry, so one tap undoes one
                        // earlier add.
                        selectedMember.remove(info.getAccount());
                        selectedGroupMemberInfos.remove(info);
                    }

                    if (onSelectChangedListener != null) {
                        onSelectChangedListener.onSelectChanged();
                    }
                }
            });

        } else {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only the owner gets the removal popup. Returning false leaves the long press
                    // unconsumed.
                    if (!mGroupInfo.isOwner()) {
                        return false;
                    }
                    TextView textView = new TextView(holder.itemView.getContext());
                    textView.setText(R.string.group_remove_member);
                    // Ten dp, converted to pixels for the current screen density.
                    int padding = ScreenUtil.getPxByDp(10);
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setBackgroundResource(R.drawable.text_border);
                    // The popup is placed at the row's window x, and at its window y plus a third
                    // of its measured height. For example, a row at y=300 and 90 px tall puts the
                    // popup at y=330.
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    PopupWindow popupWindow =
                        PopWindowUtil.popupWindow(textView, holder.itemView, location[0],
                                                  location[1] + v.getMeasuredHeight() / 3);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<GroupMemberInfo> groupMembers = new ArrayList<>();
                            groupMembers.add(info);
                            // Without a presenter, the tap returns before the dismiss call further
                            // down, so nothing is removed.
                            if (presenter == null) {
                                return;
                            }
                            // The request is sent as a one-element list holding only the pressed
                            // member.
                            presenter.removeGroupMembers(mGroupInfo, groupMembers, new IUIKitCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    // On success the member leaves the source and shown lists
                                    // before the change callback runs.
                                    mGroupMembers.remove(info);
                                    mGroupMemberAll.remove(info);
                                    notifyDataSetChanged();
                                    if (mCallback != null) {
                                        mCallback.onMemberRemoved(info);
                                    }
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    // Only the error code is added to the toast text. errMsg is
                                    // not shown.
                                    ToastUtil.toastLongMessage(ServiceInitializer.getAppContext().getString(
                                        R.string.remove_fail_tip)
                                                               + ":errCode=" + errCode);
                                }
                            });
                            // The popup closes as soon as the request is sent, without waiting for
                            // its result.
                            popupWindow.dismiss();
                        }
                    });
                    // Returning true consumes the long press.
                    return true;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two lookups run in sequence. The first reads the current group to learn the
                    // login user's role and the private mode flag. The second reads the tapped
                    // member's role. The profile opens only from inside the second callback.
                    V2TIMManager.getGroupManager().getGroupsInfo(
                        Arrays.asList(mGroupInfo.getId()), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                ToastUtil.toastShortMessage("loadGroupPublicInfo failed, code: " + code + "|desc: "
                                                            + ErrorMessageConverter.convertIMError(code, desc));
                            }
                            @Override
                            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                                // An empty result ends the click with no message.
                                if (v2TIMGroupInfoResults == null || v2TIMGroupInfoResults.size() == 0) {
                                    return;
                                }
                                Map<String, byte[]> customInfo =
                                    v2TIMGroupInfoResults.get(0).getGroupInfo().getCustomInfo();
                                // Manager here means the login user's role in this group is owner
                                // (SUPER) or admin.
                                boolean loginUserIsManager =
                                    ((v2TIMGroupInfoResults.get(0).getGroupInfo().getRole()
                                      == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER)
                                     || (v2TIMGroupInfoResults.get(0).getGroupInfo().getRole()
                                         == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN));
                                // The group is private when the key exists and its bytes, decoded
                                // with the platform default charset, equal "1".
                                boolean isPrivate =
                                    customInfo.containsKey("private_mode")
                                    && (new String(customInfo.get("private_mode"))).equals("1");

                                V2TIMManager.getGroupManager().getGroupMembersInfo(mGroupInfo.getId(),
                                                                                   Arrays.asList(info.getAccount()),
                                                                                   new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                                    // A failed member lookup ends the click silently and opens
                                    // nothing.
                                    @Override
                                    public void onError(int code, String desc) {
                                    }
                                    @Override
                                    public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                                        if (v2TIMGroupMemberFullInfos == null || v2TIMGroupMemberFullInfos.size() == 0) {
                                            return;
                                        }
                                        // Uses the same owner-or-admin test as above, this time
                                        // for the tapped member.
                                        boolean currIsManager =
                                            ((v2TIMGroupMemberFullInfos.get(0).getRole()
                                              == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER)
                                             || (v2TIMGroupMemberFullInfos.get(0).getRole()
                                                 == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN));
                                        // The profile opens unless the group is private and the
                                        // login user is not a manager, the target is not the login
                                        // user, and the target is not a manager. For example, in a
                                        // private group a plain member tapping another plain
                                        // member gets nothing.
                                        if (!isPrivate || loginUserIsManager
                                            || V2TIMManager.getInstance().getLoginUser().equals(info.getAccount())
                                            || currIsManager) {
                                            // group_appid is passed as a string when the custom
                                            // info has it, and as null otherwise.
                                            goFriendProfileActivity(info.getAccount(), mGroupInfo.getId(),
                                                                    customInfo.get("group_appid") != null
                                                                        ? new String(customInfo.get("group_appid")) : null,
                                                                    currIsManager, loginUserIsManager);
                                        }
                                    }
                                });
                            }
                        });
                }
            });
        }
        // 更新已选中的成员
        setAlreadySelected(holder, info);
    }

    /**
     * Values travel under string keys with the route name given to TUICore.startActivity. Renaming
     * a key changes what the opened page receives.
     */
    private void goFriendProfileActivity(String chatId, String groupId, String group_appid, boolean currUserIsManager, boolean loginUserIsManager) {
        // 跳转FriendProfileNewUIActivity
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("group_id", groupId);
        bundle.putString("group_appid", group_appid);
        bundle.putBoolean("currUserIsManager", currUserIsManager);
        bundle.putBoolean("loginUserIsManager", loginUserIsManager);
        TUICore.startActivity("FriendProfileNewUIActivity", bundle);
    }

    private void setAlreadySelected(GroupMemberViewHolder holder, GroupMemberInfo info) {
        // A preselected account shows checked and cannot be toggled, because both the row and the
        // box are disabled.
        if (alreadySelectedList != null && alreadySelectedList.contains(info.getAccount())) {
            holder.checkBox.setChecked(true);
            holder.itemView.setEnabled(false);
            holder.checkBox.setEnabled(false);
        } else {
            // Enabling both views again matters for a recycled holder that was disabled for an
            // earlier, preselected member.
            holder.itemView.setEnabled(true);
            holder.checkBox.setEnabled(true);
            holder.checkBox.setSelected(info.isSelected());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mGroupMemberAll == null ? 0 : mGroupMemberAll.size();
    }

    /**
     * Returns the adapter's own list, so it reflects later taps, and any change by the caller
     * changes the selection.
     */
    public ArrayList<String> getSelectedMember() {
        return selectedMember;
    }

    /**
     * Also the adapter's own list, kept in step with getSelectedMember.
     */
    public List<GroupMemberInfo> getSelectedMemberInfoList() {
        return selectedGroupMemberInfos;
    }

    /**
     * An empty query returns without filtering. A name card match takes precedence, and the
     * continue keeps a member from being added twice. The matches are shown through
     * setSearchResult, and mGroupMembers is left whole for setAllData.
     */
    public void searchMember(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }

        List<GroupMemberInfo> filterList = new ArrayList<>();
        for (int i = 0; i < mGroupMembers.size(); i++) {
            GroupMemberInfo member = mGroupMembers.get(i);
            // contains is case-sensitive. For example, "an" matches "Dan" but not "Ann".
            if (!TextUtils.isEmpty(member.getNameCard()) && member.getNameCard().contains(str)) {
                filterList.add(member);
                continue;
            }

            // The nickname is checked only when the name card did not match. Accounts are not
            // searched.
            if (!TextUtils.isEmpty(member.getNickName()) && member.getNickName().contains(str)) {
                filterList.add(member);
            }
        }
        setSearchResult(filterList);
    }

    /**
     * Rebuilds the shown list as head entries followed by members, and exclusion applies to head
     * entries too. For example, head [H], members [A, B] and exclude [B] give [H, A].
     */
    public void setAllData() {
        mGroupMemberAll.clear();
        List<GroupMemberInfo> allData = new ArrayList<>();
        allData.addAll(memberHeadInfo);
        allData.addAll(mGroupMembers);
        // With no exclusions, everything is copied in a single addAll.
        if (excludeList == null || excludeList.isEmpty()) {
            mGroupMemberAll.addAll(allData);
        } else {
            for (GroupMemberInfo info : allData) {
                if (excludeList.contains(info.getAccount())) {
                    continue;
                }
                mGroupMemberAll.add(info);
            }
        }
        // The list is refilled on the calling thread, while the refresh is posted to the UI
        // thread.
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull GroupMemberViewHolder holder, int position) {
        // The background depends on position. For three rows: row 0 gets the top shape with a
        // divider, row 1 the middle shape with a divider, and row 2 the bottom shape without one.
        // A lone row uses the single shape and has no divider.
        bindData(holder, mGroupMemberAll.get(position));
        if (getItemCount() == 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_new_contact_item_single);
            holder.line.setVisibility(View.GONE);
        } else if (position == 0) {
            holder.itemView.setBackgroundResource(R.drawable.bg_new_contact_item_top);
            holder.line.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_new_contact_item_bottom);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_new_contact_item_middle);
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    public void setAlreadySelectedList(ArrayList<String> accountList) {
        this.alreadySelectedList = accountList;
    }

    public void setDataSource(GroupInfo groupInfo) {
        // A null group is ignored and leaves the earlier data shown.
        if (groupInfo == null) {
            return;
        }
        isSearching = false;
        mGroupInfo = groupInfo;
        // Member removal later deletes entries from this same list reference, which keeps
        // setAllData in step.
        mGroupMembers = mGroupInfo.getMemberDetails();
        setAllData();
    }

    public void setExcludeList(ArrayList<String> accountList) {
        this.excludeList = accountList;
    }

    /**
     * Does not refresh the list. The new head entries appear on the next setAllData.
     */
    public void setHeadData(List<GroupMemberInfo> mHeadData) {
        this.memberHeadInfo = mHeadData;
    }

    public void setMemberChangedCallback(IGroupMemberChangedCallback callback) {
        this.mCallback = callback;
    }

    public void setOnSelectChangedListener(GroupMemberLayoutNew.OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    public void setPresenter(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sorts the caller's list in place and shows it with no exclusion filtering.
     */
    public void setSearchResult(List<GroupMemberInfo> searchResult) {
        // 按成员角色从高到低排序
        Collections.sort(searchResult, (o1, o2) -> compareByMemberType(o1, o2));
        isSearching = true;
        mGroupMemberAll.clear();
        mGroupMemberAll.addAll(searchResult);
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list. The new mode applies as rows are bound again.
     */
    public void setSelectMode(boolean isSelectMode) {
        this.isSelectMode = isSelectMode;
    }

    /**
     * Sets only the group used by the click handlers. Unlike setDataSource, it does not reload
     * members.
     */
    public void setmGroupInfo(GroupInfo mGroupInfo) {
        this.mGroupInfo = mGroupInfo;
    }

    /**
     * Looks up the row's views once in the constructor, so binding does not repeat findViewById.
     */
    public class GroupMemberViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private TextView memberName;
        private ImageView memberIcon;
        private TextView memberRoleTitle;
        private RecyclerView rvManager;
        private View line;

        public GroupMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.group_member_check_box);
            memberIcon = itemView.findViewById(R.id.group_member_icon);
            memberName = itemView.findViewById(R.id.group_member_name);
            memberRoleTitle = itemView.findViewById(R.id.group_member_role_title);
            rvManager = itemView.findViewById(R.id.group_manager);
            line = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Puts a larger member type first. For example, types 2 and 1 return -1, so the type-2 member
     * sorts ahead. Equal types return 0.
     */
    public static int compareByMemberType(GroupMemberInfo o1, GroupMemberInfo o2) {
        if (o1.getMemberType() < o2.getMemberType()) {
            return 1;
        } else if (o1.getMemberType() > o2.getMemberType()) {
            return -1;
        }
        return 0;
    }
}
