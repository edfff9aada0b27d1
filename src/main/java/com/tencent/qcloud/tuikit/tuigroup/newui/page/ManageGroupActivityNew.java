/*
 * Shows a group's managers from GroupManagerPresenter and changes their roles through the IM SDK.
 * Only the owner sees the add button, which opens the member list as a single-pick selector and
 * makes the picked member an admin. When the owner taps a listed manager, a confirmation dialog
 * appears, and confirming sets that manager back to member. Each successful role change reloads
 * the list; join requests open on their own page.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupManagerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages a group (extra "groupInfo"): its join requests, and its managers, whom the owner adds
 * from the members and removes with a tap.
 */
public class ManageGroupActivityNew extends BaseNewUILightActivity {
    private final GroupManagerPresenter presenter = new GroupManagerPresenter();
    /**
     * Parallel to the adapter's names and in the same order, so one tapped position indexes both.
     */
    private final List<GroupMemberInfo> managers = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private GroupInfo groupInfo;
    private ActivityResultLauncher<Intent> memberPicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_group_activity_new);
        // The activity needs this extra, because the handlers below dereference it from the start.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        TitleBarLayout titleBar = findViewById(R.id.manage_group_title_bar);
        titleBar.setTitle(getString(R.string.group_manage), ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        titleBar.getRightGroup().setVisibility(android.view.View.GONE);
        findViewById(R.id.group_apply_entry).setOnClickListener(v -> {
            Intent intent = new Intent(this, GroupApplyManagerActivityNew.class);
            intent.putExtra("group_id", groupInfo.getId());
            startActivity(intent);
        });
        // Registered in onCreate so the activity result API accepts it.
        memberPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            ArrayList<String> list = result.getData() == null ? null : result.getData().getStringArrayListExtra("list");
            // Only the first ID is used, matching the picker's limit of 1; no result or an empty
            // list does nothing.
            if (list != null && !list.isEmpty()) {
                setRole(list.get(0), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
            }
        });
        // Only the owner may add managers, so other users do not see the button.
        findViewById(R.id.add_manager).setVisibility(groupInfo.isOwner() ? android.view.View.VISIBLE : android.view.View.GONE);
        findViewById(R.id.add_manager).setOnClickListener(v -> {
            Intent intent = new Intent(this, GroupMemberActivityNew.class);
            intent.putExtra("groupId", groupInfo.getId());
            intent.putExtra("isSelectMode", true);
            intent.putExtra("limit", 1);
            intent.putExtra("title", getString(R.string.group_add_manager));
            memberPicker.launch(intent);
        });
        ListView list = findViewById(R.id.manager_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Taps by non-owners are ignored.
            if (!groupInfo.isOwner()) {
                return;
            }
            GroupMemberInfo manager = managers.get(position);
            // The dialog shows the name held by the adapter, while the role change uses the
            // account from managers.
            new AlertDialog.Builder(this).setMessage(getString(R.string.group_remove_manager) + " " + adapter.getItem(position) + "?")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            setRole(manager.getAccount(), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER))
                    .show();
        });
        // Loaded once here; later loads come only after a successful role change.
        loadManagers();
    }

    private void loadManagers() {
        presenter.loadGroupManager(groupInfo.getId(), new IUIKitCallback<List<GroupMemberInfo>>() {
            @Override
            public void onSuccess(List<GroupMemberInfo> data) {
                // Both lists are replaced together so they stay aligned by position.
                managers.clear();
                managers.addAll(data);
                adapter.clear();
                for (GroupMemberInfo manager : data) {
                    // Falls back to the account when a manager has no nick name.
                    adapter.add(TextUtils.isEmpty(manager.getNickName()) ? manager.getAccount() : manager.getNickName());
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    private void setRole(String userId, int role) {
        V2TIMManager.getGroupManager().setGroupMemberRole(groupInfo.getId(), userId, role, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Reloads so the list shows the role change; a failure only shows the SDK's
                // message.
                loadManagers();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }
}
