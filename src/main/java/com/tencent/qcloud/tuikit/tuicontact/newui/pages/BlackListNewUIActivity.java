/*
 * Shows the blocked contacts in a list, where the user can open a contact's profile or remove the
 * contact from the blocklist. A ContactPresenter is created at the end of init and bound to this
 * activity as its IContactListView. It sends lists back through onDataSourceChanged, which
 * replaces the adapter's data. A load is requested on every onResume, so coming back from a
 * profile page refreshes the list.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.interfaces.IContactListView;
import com.tencent.qcloud.tuikit.tuicontact.newui.widget.BlackListNewUIAdapter;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.Arrays;
import java.util.List;

public class BlackListNewUIActivity extends BaseNewUILightActivity implements IContactListView {
    private RecyclerView mRecyclerView;
    private BlackListNewUIAdapter mAdapter;
    private TitleBarLayout mTitleBar;
    private ContactPresenter presenter;

    public static ContactPresenter getPresenter(BlackListNewUIActivity activity) {
        return activity.presenter;
    }

    private void init() {
        mTitleBar = findViewById(R.id.black_list_titlebar);
        mTitleBar.setTitle(getResources().getString(R.string.blacklist), ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.getRightGroup().setVisibility(View.GONE);

        mRecyclerView = findViewById(R.id.black_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BlackListNewUIAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BlackListNewUIAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                Intent intent = new Intent(BlackListNewUIActivity.this, FriendProfileNewUIActivity.class);
                // The whole ContactItemBean goes to the profile page as "content".
                intent.putExtra("content", contact);
                startActivity(intent);
            }
        });
        mAdapter.setOnRemoveClickListener(new BlackListNewUIAdapter.OnRemoveClickListener() {
            @Override
            public void onRemoveClick(int position, ContactItemBean contact) {
                // The removal only goes through the presenter with a one-element ID list. The
                // adapter is not edited here, so the row stays until a new list arrives through
                // onDataSourceChanged.
                if (getPresenter(BlackListNewUIActivity.this) != null) {
                    getPresenter(BlackListNewUIActivity.this).deleteFromBlackList(Arrays.asList(contact.getId()));
                }
            }
        });
        // The presenter is created last, after mAdapter exists, because it reports results through
        // onDataSourceChanged, which writes to mAdapter.
        presenter = new ContactPresenter();
        presenter.setContactListView(this);
        presenter.setBlackListListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_blacklist_activity_new);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataSource();
    }

    /**
     * Replaces the adapter's whole list with the one the presenter delivers.
     */
    @Override
    public void onDataSourceChanged(List<ContactItemBean> dataSource) {
        mAdapter.setDataSource(dataSource);
    }

    /**
     * Friend-application changes are ignored on this screen.
     */
    @Override
    public void onFriendApplicationChanged() {
    }

    /**
     * Asks the presenter to load with the argument 2. onResume calls this each time the page
     * becomes visible, including right after onCreate.
     */
    public void loadDataSource() {
        presenter.loadDataSource(2);
    }
}
