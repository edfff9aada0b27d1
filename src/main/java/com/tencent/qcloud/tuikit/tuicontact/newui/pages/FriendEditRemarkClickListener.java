/*
 * Click handler for FriendEditRemarkNewUIActivity: index 0 closes the screen, and any other index
 * saves the remark.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.view.View;

final public class FriendEditRemarkClickListener implements View.OnClickListener {
    public final int index;
    public final FriendEditRemarkNewUIActivity activity;

    public FriendEditRemarkClickListener(FriendEditRemarkNewUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                // Closing here does not save the remark, because only the default branch calls
                // saveRemark.
                activity.finish();
                break;
            default:
                activity.saveRemark();
                break;
        }
    }
}
