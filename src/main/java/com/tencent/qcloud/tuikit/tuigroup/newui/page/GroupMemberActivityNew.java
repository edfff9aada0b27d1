/*
 * Lists a group's members and lets the user pick, invite or remove them. init reads the launch
 * extras, binds a GroupInfoPresenter to GroupMemberLayoutNew and loads the group with a member
 * filter. Add and delete requests open a member-selection activity under request codes 1 and 2.
 * That activity returns its result with code 3, and onActivityResult routes it to the presenter's
 * invite or delete call. A confirmed pick reported by the layout goes back to the caller both as
 * an activity result and as a TUICore event, and then the activity finishes.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.newui.interfaces.IGroupMemberListener;
import com.tencent.qcloud.tuikit.tuigroup.newui.widget.GroupMemberLayoutNew;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupInfoPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMemberActivityNew extends BaseLightActivity {
    private String groupID;
    private String userData;
    private GroupMemberLayoutNew mMemberLayout;
    private GroupInfoPresenter presenter;
    private boolean isSelectMode = false;
    /**
     * IDs the layout should leave out and IDs to show as already chosen; either is null when the
     * caller omits the extra.
     */
    private ArrayList<String> excludeList;
    private ArrayList<String> alreadySelectedList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_members_list_new);
        mMemberLayout = findViewById(R.id.group_member_grid_layout);

        init();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 3 carries a selection, and a code-3 result is expected to include data
        // with a "list" extra. requestCode tells whether it came from the add picker (1) or the
        // delete picker (2) started in the listener below.
        if (resultCode == 3) {
            @SuppressWarnings("unchecked")
            List<String> list = (List<String>) data.getSerializableExtra("list");
            if (requestCode == 1) {
                inviteGroupMembers(list);
            } else if (requestCode == 2) {
                deleteGroupMembers(list);
            }
        }
    }

    /**
     * Removes the chosen IDs and on success reloads the group with the one-argument load, without
     * the filter used in init. An empty or null list is ignored, and errors are dropped without a
     * message.
     */
    private void deleteGroupMembers(List<String> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        if (presenter != null) {
            presenter.deleteGroupMembers(groupID, list, new IUIKitCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> list) {
                    presenter.loadGroupInfo(groupID);
                }

                @Override
                public void onError(String module, int code, String desc) {

                }
            });
        }
    }

    private void inviteGroupMembers(final List<String> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        if (presenter != null) {
            presenter.inviteGroupMembers(groupID, list, new IUIKitCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // The presenter may return a String message, which is shown as is; any other
                    // result shows the generic success text. Unlike deletion, no reload follows.
                    if (data instanceof String) {
                        ToastUtil.toastLongMessage(data.toString());
                    } else {
                        ToastUtil.toastLongMessage(ServiceInitializer.getAppContext().getString(R.string.invite_suc));
                    }
                }

                @Override
                public void onError(String module, int code, String desc) {
                    ToastUtil.toastLongMessage(ServiceInitializer.getAppContext().getString(R.string.invite_fail) + code + "=" + desc);
                }
            });
        }
    }

    private void init() {
        Intent intent = getIntent();
        groupID = intent.getStringExtra("groupId");
        // Select mode defaults to on when the extra is missing. Further down, filter defaults to 4
        // and limit to Integer.MAX_VALUE, which leaves the size check with no effect.
        isSelectMode = intent.getBooleanExtra("isSelectMode", true);
        excludeList = intent.getStringArrayListExtra("excludeList");
        alreadySelectedList = intent.getStringArrayListExtra("selectedList");
        userData = intent.getStringExtra("userData");

        mMemberLayout.setSelectMode(isSelectMode);
        String title = intent.getStringExtra("title");
        mMemberLayout.setTitle(title);
        mMemberLayout.setExcludeList(excludeList);
        mMemberLayout.setAlreadySelectedList(alreadySelectedList);
        // The presenter reports to mMemberLayout, and the layout is handed the same presenter so
        // it can call back into it.
        presenter = new GroupInfoPresenter(mMemberLayout);
        mMemberLayout.setPresenter(presenter);

        int filter = intent.getIntExtra("filter", 4);
        presenter.loadGroupInfo(groupID, filter);
        mMemberLayout.getTitleBar().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // limit is read once and captured by the listener; a pick larger than it is rejected with
        // a toast and the activity stays open.
        final int limit = getIntent().getIntExtra("limit", Integer.MAX_VALUE);
        mMemberLayout.setGroupMemberListener(new IGroupMemberListener() {
            @Override
            public void forwardAddMember(GroupInfo groupInfo) {
                Bundle bundle = new Bundle();
                // Current members are passed as the picker's selected list; the picker's result
                // comes back to onActivityResult with request code 1.
                bundle.putString("ContactGroupMemberSelectGroupID", groupInfo.getId());
                bundle.putBoolean("ContactGroupMemberSelectFriends", true);
                ArrayList<String> selectedList = new ArrayList<>();
                for (GroupMemberInfo groupMemberInfo : groupInfo.getMemberDetails()) {
                    selectedList.add(groupMemberInfo.getAccount());
                }
                bundle.putStringArrayList("ContactGroupMemberSelectedList", selectedList);
                TUICore.startActivity(GroupMemberActivityNew.this, "StartGroupMemberSelectActivity", bundle, 1);
            }

            @Override
            public void forwardDeleteMember(GroupInfo groupInfo) {
                Bundle bundle = new Bundle();
                // The delete picker gets only the group ID and the call flag; its result returns
                // under request code 2.
                bundle.putString("ContactGroupMemberSelectGroupID", groupInfo.getId());
                bundle.putBoolean("ContactGroupMemberSelectForCall", true);
                TUICore.startActivity(GroupMemberActivityNew.this, "StartGroupMemberSelectActivity", bundle, 2);
            }

            @Override
            public void forwardListMember(GroupInfo groupInfo) {

            }

            @Override
            public void setSelectedMember(ArrayList<String> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }
                if (result.size() > limit) {
                    ToastUtil.toastShortMessage(getString(R.string.group_over_limit_tip, limit));
                    return;
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("list", result);
                // The selection goes back under result code 3 with the "list" extra, so callers
                // reading the result must not test for RESULT_OK.
                setResult(3, intent);

                // The same selection is also broadcast, together with the caller's userData, so
                // TUICore subscribers to this event receive it.
                HashMap<String, Object> param = new HashMap<>();
                param.put("list", result);
                param.put("userData", userData);
                TUICore.notifyEvent("eventGroup", "eventSubKeyGroupMemberSelected", param);

                finish();
            }
        });
    }
}
