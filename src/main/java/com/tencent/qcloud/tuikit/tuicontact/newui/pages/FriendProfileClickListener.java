/*
 * One click listener class serves many buttons of FriendProfileNewUIActivity: each instance keeps
 * an index set once in the constructor, and each click calls the activity handler mapped to that
 * index, passing the clicked view through. Indexes 0 through 15 each map to their own handler, and
 * any other value, 16 or negatives included, calls onAcceptFriendClick.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.view.View;

final public class FriendProfileClickListener implements View.OnClickListener {
    public final int index;
    public final FriendProfileNewUIActivity activity;

    public FriendProfileClickListener(FriendProfileNewUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Renumbering a case changes which handler every listener built with that number reaches,
        // so the numbers used where these listeners are created must change along with it.
        switch (this.index) {
            case 0:
                activity.notifyClearMessage(v);
                break;
            case 1:
                activity.onRefuseFriendClick(v);
                break;
            case 2:
                activity.onMoreClick(v);
                break;
            case 3:
                activity.onCopyIdClick(v);
                break;
            case 4:
                activity.onRemarkClick(v);
                break;
            case 5:
                activity.onClearHistoryClick(v);
                break;
            case 6:
                activity.onSetChatBackgroundClick(v);
                break;
            case 7:
                activity.onMuteMemberClick(v);
                break;
            case 8:
                activity.onRemoveMemberClick(v);
                break;
            case 9:
                activity.onChatClick(v);
                break;
            case 10:
                activity.onDeleteFriendClick(v);
                break;
            case 11:
                activity.onDeleteFriendConfirm(v);
                break;
            case 12:
                activity.onRemoveMemberConfirm(v);
                break;
            case 13:
                activity.onMuteMemberConfirm(v);
                break;
            case 14:
                activity.onBackClick(v);
                break;
            case 15:
                activity.onAddFriendClick(v);
                break;
            default:
                activity.onAcceptFriendClick(v);
                break;
        }
    }
}
