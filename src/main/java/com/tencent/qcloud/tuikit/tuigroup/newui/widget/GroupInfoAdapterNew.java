/*
 * Builds the tile list for a group's member grid and renders it as a BaseAdapter. setData puts the
 * group's managers first, then the remaining members, skipping any account already placed and
 * stopping at MAX_SHOWN people. It then appends an add tile when canAddMember is set and a remove
 * tile when the group allows managing. Items hold either a GroupMemberInfo or one of the two
 * marker strings, and getView tells them apart by type. setCanAddMember and setGroupManagers only
 * store values, so setData or setDataSource must run afterwards for the tiles to change.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.newui.interfaces.IGroupMemberListener;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupInfoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The members grid of the group info page: the group's managers first, then the other members, up
 * to MAX_SHOWN, followed by an add tile (when members may be added) and, for managers, a remove
 * tile.
 */
public class GroupInfoAdapterNew extends BaseAdapter {
    /**
     * Caps member tiles only; with both action tiles the grid holds at most 15 items.
     */
    private static final int MAX_SHOWN = 13;
    private static final String ADD = "+";
    private static final String REMOVE = "-";

    private final List<Object> items = new ArrayList<>();
    /**
     * Replaced, not copied, by setGroupManagers; setData reads it without a null check, so the
     * setter must not receive null.
     */
    private List<GroupMemberInfo> groupManagers = new ArrayList<>();
    private IGroupMemberListener managerCallBack;
    private GroupInfoPresenter presenter;
    private GroupInfo groupInfo;
    private boolean canAddMember;

    public void setManagerCallBack(IGroupMemberListener callBack) {
        this.managerCallBack = callBack;
    }

    public void setPresenter(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public void setCanAddMember(boolean canAddMember) {
        this.canAddMember = canAddMember;
    }

    public void setGroupManagers(List<GroupMemberInfo> groupManagers) {
        this.groupManagers = groupManagers;
    }

    public void setDataSource(GroupInfo info) {
        this.groupInfo = info;
        setData();
    }

    /** Rebuilds the tiles from the group and its managers. */
    public void setData() {
        items.clear();
        // Without a group the grid becomes empty, and observers are still told, so a previously
        // shown grid is cleared.
        if (groupInfo == null) {
            notifyDataSetChanged();
            return;
        }
        // Accounts already placed, so a manager who also appears in getMemberDetails gets only one
        // tile. Example: managers A and B with members A, B and C to P give A, B, then C to M, for
        // 13 tiles; N to P are left out.
        List<String> shown = new ArrayList<>();
        for (GroupMemberInfo manager : groupManagers) {
            if (manager != null && items.size() < MAX_SHOWN && !shown.contains(manager.getAccount())) {
                items.add(manager);
                shown.add(manager.getAccount());
            }
        }
        if (groupInfo.getMemberDetails() != null) {
            for (GroupMemberInfo member : groupInfo.getMemberDetails()) {
                if (items.size() < MAX_SHOWN && !shown.contains(member.getAccount())) {
                    items.add(member);
                    shown.add(member.getAccount());
                }
            }
        }
        if (canAddMember) {
            items.add(ADD);
        }
        if (groupInfo.isCanManagerGroup()) {
            items.add(REMOVE);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.group_info_member_item_new, parent, false);
        ImageView icon = view.findViewById(R.id.member_icon);
        TextView name = view.findViewById(R.id.member_name);
        Object item = items.get(position);
        if (item instanceof GroupMemberInfo) {
            GroupMemberInfo member = (GroupMemberInfo) item;
            GlideEngine.loadImage(icon, member.getIconUrl());
            name.setText(!TextUtils.isEmpty(member.getNameCard()) ? member.getNameCard()
                    : !TextUtils.isEmpty(member.getNickName()) ? member.getNickName() : member.getAccount());
            view.setOnClickListener(v -> {
                if (managerCallBack != null) {
                    managerCallBack.forwardShowMemberDetail(member);
                }
            });
        } else {
            // Clears any avatar left from a recycled member tile; the marker string itself becomes
            // the tile's label.
            icon.setImageDrawable(null);
            name.setText((String) item);
            // Any non-member item that is not ADD is treated as the remove tile.
            boolean add = ADD.equals(item);
            view.setOnClickListener(v -> {
                if (managerCallBack != null) {
                    if (add) {
                        managerCallBack.forwardAddMember(groupInfo);
                    } else {
                        managerCallBack.forwardDeleteMember(groupInfo);
                    }
                }
            });
        }
        return view;
    }
}
