// Stand-in for the UI kit's TUIContact NewFriendPresenter (not served by any registry): answers
// friend requests (accepting adds the applicant as a friend both ways).
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMFriendshipManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;

public class NewFriendPresenter {
    private final FriendProfilePresenter friends = new FriendProfilePresenter();

    public void acceptFriendApplication(FriendApplicationBean bean, IUIKitCallback<Void> callback) {
        friends.acceptFriendApplication(bean, V2TIMFriendshipManager.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD, callback);
    }

    public void refuseFriendApplication(FriendApplicationBean bean, IUIKitCallback<Void> callback) {
        friends.refuseFriendApplication(bean, callback);
    }
}
