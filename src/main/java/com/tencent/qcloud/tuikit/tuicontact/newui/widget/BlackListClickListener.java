/*
 * Routes a click on a blacklist row to its adapter. Action 0 calls handleItemClick and any other
 * action calls handleRemoveClick, each with the captured position, contact bean and clicked view.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.widget;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

public final class BlackListClickListener implements View.OnClickListener {
    public final int actionId;
    public final BlackListNewUIAdapter adapter;
    public final int position;
    public final ContactItemBean bean;

    public BlackListClickListener(BlackListNewUIAdapter adapter, int position, ContactItemBean bean, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is special. Any other id, not just 1, falls through to the remove handler.
        switch (this.actionId) {
            case 0:
                this.adapter.handleItemClick(this.position, this.bean, view);
                return;
            default:
                this.adapter.handleRemoveClick(this.position, this.bean, view);
                return;
        }
    }
}
