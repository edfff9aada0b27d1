/*
 * Forwards a WSwitch change, with the switch and its new state, to one FriendProfileNewUIActivity
 * handler picked by the index given at construction: 0 calls onChatTopChanged, 1 calls
 * onAddBlackChanged, and any other value calls onMessageOptChanged.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import com.tencent.qcloud.tuikit.timcommon.component.WSwitch;

final public class FriendProfileCheckedListener implements WSwitch.OnCheckedChangeListener {
    public final int index;
    public final FriendProfileNewUIActivity activity;

    public FriendProfileCheckedListener(FriendProfileNewUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(WSwitch mSwitch, boolean isChecked) {
        switch (this.index) {
            case 0:
                activity.onChatTopChanged(mSwitch, isChecked);
                break;
            case 1:
                activity.onAddBlackChanged(mSwitch, isChecked);
                break;
            // Indexes above 1 and negative ones all fall through to onMessageOptChanged.
            default:
                activity.onMessageOptChanged(mSwitch, isChecked);
                break;
        }
    }
}
