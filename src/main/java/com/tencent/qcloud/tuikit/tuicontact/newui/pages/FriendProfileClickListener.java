package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.view.View;

/**
 * The index picks one of seventeen profile actions. Callers depend on these fixed numbers, so
 * renumbering a case silently rewires which button does what.
 */
final public class FriendProfileClickListener implements View.OnClickListener {
    public final int index;
    public final FriendProfileNewUIActivity activity;

    public FriendProfileClickListener(FriendProfileNewUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                FriendProfileNewUIActivity.notifyClearMessage(activity, v);
                break;
            case 1:
                FriendProfileNewUIActivity.onRefuseFriendClick(activity, v);
                break;
            case 2:
                FriendProfileNewUIActivity.onMoreClick(activity, v);
                break;
            case 3:
                FriendProfileNewUIActivity.onCopyIdClick(activity, v);
                break;
            case 4:
                FriendProfileNewUIActivity.onRemarkClick(activity, v);
                break;
            case 5:
                FriendProfileNewUIActivity.onClearHistoryClick(activity, v);
                break;
            case 6:
                FriendProfileNewUIActivity.onSetChatBackgroundClick(activity, v);
                break;
            case 7:
                FriendProfileNewUIActivity.onMuteMemberClick(activity, v);
                break;
            case 8:
                FriendProfileNewUIActivity.onRemoveMemberClick(activity, v);
                break;
            case 9:
                FriendProfileNewUIActivity.onChatClick(activity, v);
                break;
            case 10:
                FriendProfileNewUIActivity.onDeleteFriendClick(activity, v);
                break;
            case 11:
                FriendProfileNewUIActivity.onDeleteFriendConfirm(activity, v);
                break;
            case 12:
                FriendProfileNewUIActivity.onRemoveMemberConfirm(activity, v);
                break;
            case 13:
                FriendProfileNewUIActivity.onMuteMemberConfirm(activity, v);
                break;
            case 14:
                FriendProfileNewUIActivity.onBackClick(activity, v);
                break;
            case 15:
                FriendProfileNewUIActivity.onAddFriendClick(activity, v);
                break;
            // Any index outside 0–15, including negative values, falls through to accepting the
            // friend request.
            default:
                FriendProfileNewUIActivity.onAcceptFriendClick(activity, v);
                break;
        }
    }
}
