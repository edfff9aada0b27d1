/*
 * Sends a tap on a friend-request button to the adapter's static handlers. Action 0 accepts the
 * captured application and any other id refuses it; both paths end in doResponse on the same
 * adapter.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.widget;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;

public final class NewFriendClickListener implements View.OnClickListener {
    public final int actionId;
    public final NewFriendNewUIAdapter adapter;
    public final FriendApplicationBean bean;

    public NewFriendClickListener(NewFriendNewUIAdapter adapter, FriendApplicationBean bean, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // getView builds these listeners with 0 for the agree button and 1 for reject.
        switch (this.actionId) {
            case 0:
                NewFriendNewUIAdapter.acceptFriend(this.adapter, this.bean, view);
                return;
            default:
                NewFriendNewUIAdapter.refuseFriend(this.adapter, this.bean, view);
                return;
        }
    }
}
