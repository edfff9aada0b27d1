/*
 * Hosts a group's member list in a RecyclerView under a title bar whose right button changes role
 * with the mode. In select mode that button confirms and hands the adapter's checked members to
 * the listener; otherwise, for groups the user can manage, it opens a dialog to add or remove
 * members. onGroupInfoChanged feeds the adapter and refreshes the title, which shows the count of
 * checked members in select mode. setGroupMemberListener and onGroupInfoChanged must both have run
 * before the right button does anything, since onRightClick returns early while either is missing.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.interfaces.IGroupMemberLayout;
import com.tencent.qcloud.tuikit.tuigroup.newui.interfaces.IGroupMemberListener;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupInfoPresenter;

import java.util.ArrayList;

/**
 * The members of a group. In select mode the title bar's right button returns the checked members
 * to the listener; otherwise managers get add and remove actions there.
 */
public class GroupMemberLayoutNew extends LinearLayout implements IGroupMemberLayout {
    private TitleBarLayout titleBar;
    private GroupMemberAdapterNew adapter;
    private IGroupMemberListener groupMemberListener;
    private GroupInfo groupInfo;
    private boolean isSelectMode;
    /**
     * Caller-set title; null means the default members string is used.
     */
    private String title;

    /** Told when the checked members change. */
    public interface OnSelectChangedListener {
        void onSelectChanged();
    }

    public GroupMemberLayoutNew(Context context) {
        this(context, null);
    }

    public GroupMemberLayoutNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.group_member_layout_new, this);
        titleBar = findViewById(R.id.group_member_title_bar);
        RecyclerView list = findViewById(R.id.group_all_members);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GroupMemberAdapterNew(context);
        // Each change in the checked members redraws the title, so the count stays current.
        adapter.setOnSelectChangedListener(this::updateTitle);
        list.setAdapter(adapter);
        titleBar.setOnRightClickListener(v -> onRightClick());
    }

    private void onRightClick() {
        if (groupMemberListener == null || groupInfo == null) {
            return;
        }
        if (isSelectMode) {
            // Only hands over the selection; closing or leaving the page is up to the listener.
            groupMemberListener.setSelectedMember(adapter.getSelectedMember());
            return;
        }
        // The order of the dialog's items decides the action: index 0 adds, any other index
        // removes.
        String[] actions = {getContext().getString(R.string.group_add_member), getContext().getString(R.string.group_remove_member)};
        new AlertDialog.Builder(getContext()).setItems(actions, (dialog, which) -> {
            if (which == 0) {
                groupMemberListener.forwardAddMember(groupInfo);
            } else {
                groupMemberListener.forwardDeleteMember(groupInfo);
            }
        }).show();
    }

    private void updateTitle() {
        String text = title != null ? title : getContext().getString(R.string.group_members);
        int selected = adapter.getSelectedMember().size();
        // Example: with a null title, select mode on and two members checked, the title is the
        // members string followed by "(2)"; with none checked, or outside select mode, it is the
        // plain text.
        titleBar.setTitle(isSelectMode && selected > 0 ? text + "(" + selected + ")" : text, ITitleBarLayout.Position.MIDDLE);
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        adapter.setSelectMode(selectMode);
        // Sets the right button's text only; its visibility outside select mode is decided in
        // onGroupInfoChanged.
        titleBar.setTitle(getContext().getString(selectMode ? R.string.sure : R.string.group_manage), ITitleBarLayout.Position.RIGHT);
    }

    public void setTitle(String title) {
        this.title = title;
        updateTitle();
    }

    public void setExcludeList(ArrayList<String> excludeList) {
        adapter.setExcludeList(excludeList);
    }

    public void setAlreadySelectedList(ArrayList<String> alreadySelectedList) {
        adapter.setAlreadySelectedList(alreadySelectedList);
    }

    public void setPresenter(GroupInfoPresenter presenter) {
        adapter.setPresenter(presenter);
    }

    public void setGroupMemberListener(IGroupMemberListener listener) {
        this.groupMemberListener = listener;
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    @Override
    public void setParentLayout(Object parent) {}

    @Override
    public void onGroupInfoChanged(GroupInfo info) {
        this.groupInfo = info;
        adapter.setDataSource(info);
        // In select mode the right button is the confirm button, so manage rights must not hide
        // it.
        if (!isSelectMode) {
            titleBar.getRightGroup().setVisibility(info.isCanManagerGroup() ? VISIBLE : GONE);
        }
        updateTitle();
    }

    @Override
    public void onGroupInfoModified(Object value, int type) {}
}
