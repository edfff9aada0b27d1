/*
 * Fetches the logged-in user's friend requests from the IM SDK each time the page resumes. It
 * shows them through an adapter that shares the activity's list, and gives that adapter a
 * NewFriendPresenter for its row actions. Right after starting the fetch, the page reports the
 * requests as read; the two calls run in no fixed order.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;
import com.tencent.qcloud.tuikit.tuicontact.newui.widget.NewFriendNewUIAdapter;
import com.tencent.qcloud.tuikit.tuicontact.presenter.NewFriendPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the friend requests of the logged-in user; each row accepts or refuses one. Opening the
 * page marks the requests as read, which clears the badge of the contacts header.
 */
public class NewFriendNewUIActivity extends BaseNewUILightActivity {
    /**
     * Shared with the adapter and refilled in place before each notify, so it must stay the same
     * list object.
     */
    private final List<FriendApplicationBean> applications = new ArrayList<>();
    private NewFriendNewUIAdapter adapter;
    private TextView emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_new_friend_activity_new);
        TitleBarLayout titleBar = findViewById(R.id.new_friend_titlebar);
        titleBar.setTitle(getString(R.string.new_friend), ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        // This page has no right-hand title button.
        titleBar.getRightGroup().setVisibility(View.GONE);
        ListView listView = findViewById(R.id.new_friend_list);
        emptyView = findViewById(R.id.empty_text);
        adapter = new NewFriendNewUIAdapter(this, R.layout.contact_new_friend_item_new, applications);
        adapter.setPresenter(new NewFriendPresenter());
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(V2TIMFriendApplicationResult result) {
                // Cleared before refilling, so a repeat resume replaces the rows instead of adding
                // duplicates.
                applications.clear();
                for (V2TIMFriendApplication application : result.getFriendApplicationList()) {
                    applications.add(FriendApplicationBean.from(application));
                }
                adapter.notifyDataSetChanged();
                // The empty text appears only when the fetched list has no entries.
                emptyView.setVisibility(applications.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the empty text is shown, but rows from an earlier fetch stay in the
                // list.
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        // Both outcomes are ignored, so a failed read report changes nothing on this page.
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(new V2TIMCallback() {
            @Override
            public void onSuccess() {}

            @Override
            public void onError(int code, String desc) {}
        });
    }
}
