/*
 * Turns a click on one of the contact list's top entries into a callback on the adapter's
 * onTopItemClickListener, chosen by the action id fixed at construction. The ids are 0 new
 * friends, 1 groups, 2 channels and 3 blacklist; any other value means the official-service entry.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.widget;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {
    public final int actionId;
    public final ContactNewUIAdapter adapter;

    public ContactClickListener(ContactNewUIAdapter adapter, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener field is read at click time rather than captured, so a listener set on the
        // adapter after this object was built still gets the click. While it is null, the click is
        // dropped.
        switch (this.actionId) {
            case 0:
                if (this.adapter.onTopItemClickListener != null) {
                    this.adapter.onTopItemClickListener.onNewFriendClick();
                }
                return;
            case 1:
                if (this.adapter.onTopItemClickListener != null) {
                    this.adapter.onTopItemClickListener.onGroupClick();
                }
                return;
            case 2:
                if (this.adapter.onTopItemClickListener != null) {
                    this.adapter.onTopItemClickListener.onChannelClick();
                }
                return;
            case 3:
                if (this.adapter.onTopItemClickListener != null) {
                    this.adapter.onTopItemClickListener.onBlackListClick();
                }
                return;
            default:
                if (this.adapter.onTopItemClickListener != null) {
                    this.adapter.onTopItemClickListener.onOfficialServiceClick();
                }
                return;
        }
    }
}
