/*
 * Builds a GroupInfo from the intent's ID, name and group-type extras and shows it in a
 * TUIGroupChatFragment with a GroupChatPresenter, inside the layout's empty_view container.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

/**
 * Group chat screen, reached by name with "chatId", "chatName" and "groupType"; hosts
 * TUIGroupChatFragment.
 */
public class TUIGroupChatNewActivity extends BaseNewUILightActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_new);
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(getIntent().getStringExtra("chatId"));
        groupInfo.setChatName(getIntent().getStringExtra("chatName"));
        groupInfo.setGroupType(getIntent().getStringExtra("groupType"));
        TUIGroupChatFragment fragment = new TUIGroupChatFragment();
        // The presenter is set before the fragment is committed, in the same order as on the
        // one-to-one screen.
        fragment.setPresenter(new GroupChatPresenter());
        Bundle bundle = new Bundle();
        // Stored under the same "chatInfo" key the one-to-one screen uses.
        bundle.putSerializable("chatInfo", groupInfo);
        fragment.setArguments(bundle);
        // Replacing the container's content keeps a single chat fragment in it.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
    }
}
