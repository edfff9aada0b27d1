// Stand-in for the UI kit's TUIChat GroupChatPresenter (not served by any registry): the presenter
// of a group chat.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;

public class GroupChatPresenter extends ChatPresenter {

    public void setGroupInfo(GroupInfo groupInfo) {
        chatInfo = groupInfo;
    }
}
