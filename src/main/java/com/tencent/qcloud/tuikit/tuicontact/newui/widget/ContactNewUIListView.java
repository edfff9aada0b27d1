/*
 * Shows contacts in a RecyclerView with sticky letter headers from SuspensionDecoration and a side
 * IndexBar, and acts as the IContactListView for a ContactPresenter. loadDataSource shows the
 * loading bar and asks the presenter for data. onDataSourceChanged hides the bar, filters the
 * items and hands one list to the index bar, decoration and adapter. Most setters forward to the
 * adapter.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget.IndexBar;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.SuspensionDecoration;
import com.tencent.qcloud.tuikit.tuicontact.interfaces.IContactListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.List;

public class ContactNewUIListView extends FrameLayout implements IContactListView {
    private ContactNewUIAdapter mAdapter;
    private CustomLinearLayoutManager mManager;
    private RecyclerView mRv;
    private IndexBar mIndexBar;
    private TextView mTvSideBarHint;
    private SuspensionDecoration mDecoration;
    /**
     * At init this list is shared by the adapter, the decoration and the index bar.
     * onDataSourceChanged replaces the reference and passes the new list to all three again.
     */
    private List<ContactItemBean> mData = new ArrayList<>();
    private TextView notFoundTip;
    private ContactPresenter presenter;
    private String groupId;
    /**
     * Stays -1 until loadDataSource runs, which records the requested type even when no presenter
     * is set.
     */
    private int dataSourceType = -1;
    private ProgressBar mContactLoadingBar;
    private boolean showCount = false;

    public ContactNewUIListView(Context context) {
        super(context);
        init();
    }

    public ContactNewUIListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactNewUIListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.contact_list_new, this);
        mRv = findViewById(R.id.contact_member_list);
        notFoundTip = findViewById(R.id.not_found_tip);
        mManager = new CustomLinearLayoutManager(getContext());
        mRv.setLayoutManager(mManager);
        mAdapter = new ContactNewUIAdapter(mData);
        mRv.setAdapter(mAdapter);

        mDecoration = new SuspensionDecoration(getContext(), mData);
        mDecoration.setShowLine(false);
        mDecoration.setColorTitleBg(Color.parseColor("#F6F7FB"));
        mDecoration.setColorTitleFont(Color.parseColor("#8a93a6"));
        // A header count of 1 makes the decoration and index bar skip adapter position 0.
        // setShowHeader switches it between 1 and 0.
        mDecoration.setHeaderViewCount(1);
        mDecoration.setTitleMarginLeft(42);
        mRv.addItemDecoration(mDecoration);

        //使用indexBar
        mTvSideBarHint = findViewById(R.id.contact_tvSideBarHint);
        mIndexBar = findViewById(R.id.contact_indexBar);

        // The index bar uses the same layout manager as the RecyclerView and shows the pressed
        // letter in mTvSideBarHint.
        mIndexBar.setPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(false)
                .setLayoutManager(mManager);
        mIndexBar.setHeaderViewCount(1);
        mIndexBar.setIndexBarColor(Color.parseColor("#5b8cff"));

        mContactLoadingBar = findViewById(R.id.contact_loading_bar);
    }

    public void loadDataSource(int dataSource) {
        dataSourceType = dataSource;

        // Without a presenter nothing loads. setPresenter does not start a load later, so the
        // presenter must be set before this call.
        if (presenter == null) {
            return;
        }

        mContactLoadingBar.setVisibility(View.VISIBLE);
        // 5: members of the group set by setGroupId
        if (dataSource == 5) {
            // groupId comes from setGroupId, so that setter must run before this branch.
            presenter.loadGroupMemberList(groupId);
        } else {
            presenter.loadDataSource(dataSource);
        }
    }

    @Override
    public void onDataSourceChanged(List<ContactItemBean> dataSource) {
        mContactLoadingBar.setVisibility(View.GONE);
        // A null or empty result shows the not-found tip. A non-empty list hides it even if the
        // filter below removes every item.
        if (dataSource == null || dataSource.isEmpty()) {
            notFoundTip.setVisibility(View.VISIBLE);
        } else {
            notFoundTip.setVisibility(View.GONE);
        }
        List<ContactItemBean> data = new ArrayList<>();
        if (dataSource != null) {
            for (ContactItemBean bean : dataSource) {
                // Beans whose getItemBeanType() is 2 are dropped. For example, input types 0, 2, 0
                // yield a two-item list.
                if (bean.getItemBeanType() != 2) {
                    data.add(bean);
                }
            }
        }

        mData = data;
        // All three consumers get the same new list so their positions agree. The index bar is
        // invalidated to redraw its letters.
        mIndexBar.setSourceDatas(mData).invalidate();
        mDecoration.setDatas(mData);
        mAdapter.setDataSource(mData);
    }

    @Override
    public void onFriendApplicationChanged() {
        // Only adapter position 0 is rebound.
        mAdapter.notifyItemChanged(0);
    }

    public void setAlreadySelectedList(List<String> alreadySelectedList) {
        if (mAdapter != null) {
            mAdapter.setAlreadySelectedList(alreadySelectedList);
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setOnSelectChangeListener(OnSelectChangedListener listener) {
        if (mAdapter != null) {
            mAdapter.setOnSelectChangedListener(listener);
        }
    }

    public void setOnTopItemClickListener(ContactNewUILayout.OnTopItemClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setOnTopItemClickListener(listener);
        }
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;

        if (mAdapter != null) {
            mAdapter.setPresenter(presenter);
        }
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
        if (mAdapter != null) {
            mAdapter.setShowCount(showCount);
            // Unlike the other setters, this one forces a full rebind so rows already on screen
            // pick up the new setting.
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setShowHeader(boolean showHeader) {
        if (mAdapter != null) {
            mAdapter.setShowHeader(showHeader);
        }

        if (mDecoration != null) {
            // The header flag becomes a count of 1 or 0 here and in the index bar, keeping both
            // aligned with the adapter's positions.
            mDecoration.setHeaderViewCount(showHeader ? 1 : 0);
        }

        if (mIndexBar != null) {
            mIndexBar.setHeaderViewCount(showHeader ? 1 : 0);
        }
    }

    public void setSingleSelectMode(boolean singleSelectMode) {
        if (mAdapter != null) {
            mAdapter.setSingleSelectMode(singleSelectMode);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(ContactItemBean contact, boolean selected);
    }
}
