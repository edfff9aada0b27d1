/*
 * Shows the user's groups in a contact list view driven by a ContactPresenter and opens a group's
 * chat when a row is tapped. The list reloads on every resume. The static handlers take the
 * activity as an argument: onBackClick closes it, and onSearchClick opens the add page with
 * "isGroup" set.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.newui.util.NewUIContactStartChatUtils;
import com.tencent.qcloud.tuikit.tuicontact.newui.widget.ContactNewUIListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

/**
 * The groups the logged-in user is in; a row opens the group's chat, the title bar's right button
 * searches a group to join.
 */
public class GroupListNewUIActivity extends BaseNewUILightActivity {
    private ContactNewUIListView listView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_group_list_activity_new);
        TitleBarLayout titleBar = findViewById(R.id.group_list_titlebar);
        titleBar.setTitle(getString(R.string.group), ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(new GroupListClickListener(this, 0));
        titleBar.setOnRightClickListener(new GroupListClickListener(this, 1));
        listView = findViewById(R.id.group_list);
        // The presenter and the list view are wired to each other before the first load in
        // onResume.
        ContactPresenter presenter = new ContactPresenter();
        presenter.setContactListView(listView);
        listView.setPresenter(presenter);
        listView.setShowHeader(false);
        listView.setOnItemClickListener(GroupListNewUIActivity::openGroupChat);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes a group joined on another page show up on return.
        listView.loadDataSource(ContactPresenter.GROUP_LIST);
    }

    public static void openGroupChat(int position, ContactItemBean group) {
        // Passes the group's ID and nick name to the chat launcher; the row position is not used.
        NewUIContactStartChatUtils.startChatActivity(group.getId(), 2, group.getNickName(), null);
    }

    public static void onBackClick(GroupListNewUIActivity activity, View v) {
        activity.finish();
    }

    public static void onSearchClick(GroupListNewUIActivity activity, View v) {
        Intent intent = new Intent(activity, AddMoreNewUIActivity.class);
        intent.putExtra("isGroup", true);
        activity.startActivity(intent);
    }
}
