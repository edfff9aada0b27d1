// Stand-in for the UI kit's TUIContact StartGroupMemberSelectActivity (not served by any registry),
// reached by its name: picks users for a group. With "ContactGroupMemberSelectFriends" the rows are
// the friends, those in "ContactGroupMemberSelectedList" shown checked and fixed; with
// "ContactGroupMemberSelectForCall" they are the other members of the group
// "ContactGroupMemberSelectGroupID". The right title button ("确定") answers result code 3 with the
// newly checked user IDs as "list".
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class StartGroupMemberSelectActivity extends BaseLightActivity {
    private final ArrayList<String> ids = new ArrayList<>();
    private final ArrayList<String> names = new ArrayList<>();
    private ArrayList<String> fixed;
    private ListView list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection_activity);
        TitleBarLayout titleBar = findViewById(R.id.selection_title);
        titleBar.setTitle(getString(R.string.sure), ITitleBarLayout.Position.RIGHT);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnRightClickListener(v -> answer());
        list = findViewById(R.id.selection_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        fixed = getIntent().getStringArrayListExtra("ContactGroupMemberSelectedList");
        if (fixed == null) {
            fixed = new ArrayList<>();
        }
        if (getIntent().getBooleanExtra("ContactGroupMemberSelectFriends", false)) {
            V2TIMManager.getFriendshipManager().getFriendList(new Loaded<List<V2TIMFriendInfo>>() {
                @Override
                public void onSuccess(List<V2TIMFriendInfo> friends) {
                    for (V2TIMFriendInfo friend : friends) {
                        String nick = friend.getUserProfile() == null ? null : friend.getUserProfile().getNickName();
                        add(friend.getUserID(), !TextUtils.isEmpty(friend.getFriendRemark()) ? friend.getFriendRemark() : nick);
                    }
                    show();
                }
            });
        } else {
            String groupId = getIntent().getStringExtra("ContactGroupMemberSelectGroupID");
            V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, new Loaded<V2TIMGroupMemberInfoResult>() {
                @Override
                public void onSuccess(V2TIMGroupMemberInfoResult result) {
                    for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                        if (!member.getUserID().equals(V2TIMManager.getInstance().getLoginUser())) {
                            add(member.getUserID(), member.getNickName());
                        }
                    }
                    show();
                }
            });
        }
    }

    private void add(String id, String name) {
        ids.add(id);
        names.add(TextUtils.isEmpty(name) ? id : name);
    }

    private void show() {
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names) {
            @Override
            public boolean isEnabled(int position) {
                return !fixed.contains(ids.get(position));
            }
        });
        for (int i = 0; i < ids.size(); i++) {
            list.setItemChecked(i, fixed.contains(ids.get(i)));
        }
    }

    private void answer() {
        ArrayList<String> chosen = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            if (list.isItemChecked(i) && !fixed.contains(ids.get(i))) {
                chosen.add(ids.get(i));
            }
        }
        setResult(3, new Intent().putExtra("list", chosen));
        finish();
    }

    private abstract static class Loaded<T> implements V2TIMValueCallback<T> {
        @Override
        public void onError(int code, String desc) {
        }
    }
}
