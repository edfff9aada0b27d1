// Stand-in for the UI kit's TUIChat service (not served by any registry): the registry of custom
// message types (a custom message's JSON "businessID" names the bean class that shows it), and the
// subscriber of the profile's and group info's "clear chat history" events: it clears the
// conversation's history in the IM and in the chats that are open.
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIChatService implements ITUINotification {
    private static final TUIChatService instance = new TUIChatService();
    private final Map<String, Class<? extends TUIMessageBean>> customMessageMap = new HashMap<>();
    private final List<ChatPresenter> openChats = new CopyOnWriteArrayList<>();

    private TUIChatService() {
        TUICore.registerEvent("eventUser", "eventSubKeyC2CClearMessage", this);
        TUICore.registerEvent("eventGroup", "eventSubKeyGroupClearMessage", this);
    }

    public static TUIChatService getInstance() {
        return instance;
    }

    public void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass) {
        customMessageMap.put(businessID, beanClass);
    }

    public Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return customMessageMap.get(businessID);
    }

    public void addOpenChat(ChatPresenter presenter) {
        openChats.add(presenter);
    }

    public void removeOpenChat(ChatPresenter presenter) {
        openChats.remove(presenter);
    }

    @Override
    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
        boolean group = "eventSubKeyGroupClearMessage".equals(subKey);
        String chatId = (String) param.get(group ? "groupId" : "friendId");
        V2TIMCallback callback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                for (ChatPresenter presenter : openChats) {
                    presenter.onHistoryCleared(chatId, group);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (group) {
            V2TIMManager.getMessageManager().clearGroupHistoryMessage(chatId, callback);
        } else {
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(chatId, callback);
        }
    }
}
