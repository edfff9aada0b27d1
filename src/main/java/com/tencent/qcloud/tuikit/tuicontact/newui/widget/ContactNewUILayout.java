/*
 * Inflates a contact list view and relays its five header category taps to a listener that the
 * host sets through setOnTopItemClickListener. The relay reads that field at tap time, so the host
 * may set it before or after inflation. setPresenter must be called before initDefault.
 * initDefault links the presenter and the list view in both directions, turns the contact count on
 * and starts loading data.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.newui.interfaces.IContactLayout;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

public class ContactNewUILayout extends LinearLayout implements IContactLayout {

    private ContactPresenter presenter;
    private ContactNewUIListView mContactListView;
    private OnTopItemClickListener onTopItemClickListener;

    public ContactNewUILayout(Context context) {
        super(context);
        // All three constructors share init, so the layout is wired whether it is built in code or
        // from XML.
        init();
    }

    public ContactNewUILayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactNewUILayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.contact_layout_new, this);
        mContactListView = findViewById(R.id.contact_listview);
        // An inner listener is installed once here. Each of its five methods forwards to the outer
        // field only when that field is non-null.
        mContactListView.setOnTopItemClickListener(new OnTopItemClickListener() {
            @Override
            public void onNewFriendClick() {
                if (onTopItemClickListener != null) {
                    onTopItemClickListener.onNewFriendClick();
                }
            }

            @Override
            public void onGroupClick() {
                if (onTopItemClickListener != null) {
                    onTopItemClickListener.onGroupClick();
                }
            }

            @Override
            public void onChannelClick() {
                if (onTopItemClickListener != null) {
                    onTopItemClickListener.onChannelClick();
                }
            }

            @Override
            public void onBlackListClick() {
                if (onTopItemClickListener != null) {
                    onTopItemClickListener.onBlackListClick();
                }
            }

            @Override
            public void onOfficialServiceClick() {
                if (onTopItemClickListener != null) {
                    onTopItemClickListener.onOfficialServiceClick();
                }
            }
        });
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Calling this before setPresenter hands null to the list view and then throws on
     * presenter.setContactListView.
     */
    public void initDefault() {
        mContactListView.setPresenter(presenter);
        presenter.setContactListView(mContactListView);
        mContactListView.setShowCount(true);
        mContactListView.loadDataSource(4);
    }

    @Override
    public TitleBarLayout getTitleBar() {
        // This layout has no title bar, so callers get null.
        return null;
    }

    @Override
    public ContactNewUIListView getContactListView() {
        return mContactListView;
    }


    public void setOnTopItemClickListener(OnTopItemClickListener onTopItemClickListener) {
        this.onTopItemClickListener = onTopItemClickListener;
    }

    @Override
    public void setParentLayout(Object parent) {
    }

    /**
     * Callback for the five header categories. It is passed to the list view in init and relayed
     * from there to the host.
     */
    public interface OnTopItemClickListener {
        void onNewFriendClick();

        void onGroupClick();

        void onChannelClick();

        void onBlackListClick();

        void onOfficialServiceClick();
    }
}
