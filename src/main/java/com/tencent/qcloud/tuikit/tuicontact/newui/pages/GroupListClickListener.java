/*
 * Click handler for GroupListNewUIActivity that calls the activity's static handlers, passing the
 * stored activity in: index 0 calls onBackClick, and any other value calls onSearchClick.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.view.View;

final public class GroupListClickListener implements View.OnClickListener {
    public final int index;
    public final GroupListNewUIActivity activity;

    public GroupListClickListener(GroupListNewUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                // The handlers are static, so the activity is handed in as an argument rather than
                // used as the receiver.
                GroupListNewUIActivity.onBackClick(activity, v);
                break;
            default:
                GroupListNewUIActivity.onSearchClick(activity, v);
                break;
        }
    }
}
