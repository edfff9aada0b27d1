// Stand-in for the UI kit's TUIChat ChatPresenter (not served by any registry): the logic behind a
// chat screen; it holds the chat it serves.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class ChatPresenter {
    protected ChatInfo chatInfo;

    public ChatInfo getChatInfo() {
        return chatInfo;
    }
}
