// Stand-in for the UI kit's TUIChat ChatPresenter (not served by any registry): the logic behind a
// chat screen over the IM: it holds the chat it serves, loads its history (marking the chat read),
// sends and revokes messages and hears the new and revoked messages of this chat and its clearing.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.QuoteMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatPresenter {
    private static final int PAGE = 20;
    protected ChatInfo chatInfo;
    private final Map<String, TUIMessageBean> loaded = new HashMap<>();
    private V2TIMAdvancedMsgListener msgListener;
    private Runnable historyClearedListener;

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    private boolean isGroup() {
        return chatInfo != null && chatInfo.getType() == ChatInfo.TYPE_GROUP;
    }

    /** The messages older than lastMessage (null: the newest page, and the chat is marked read), oldest first. */
    public void loadMessage(TUIMessageBean lastMessage, IUIKitCallback<List<TUIMessageBean>> callback) {
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getV2TIMMessage();
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    TUIMessageBean bean = parse(messages.get(i));
                    if (bean != null) {
                        beans.add(bean);
                    }
                }
                callback.onSuccess(beans);
                if (lastMessage == null) {
                    markRead();
                }
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIChat", code, desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE, last, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, last, cb);
        }
    }

    public void sendMessage(V2TIMMessage message, IUIKitCallback<TUIMessageBean> callback) {
        V2TIMManager.getMessageManager().sendMessage(message, isGroup() ? null : chatInfo.getId(), isGroup() ? chatInfo.getId() : null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        callback.onSuccess(parse(sent));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError("TUIChat", code, desc);
                    }
                });
    }

    private void markRead() {
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    /** Revokes the message for both sides through the IM. */
    public void revokeMessage(TUIMessageBean message, IUIKitCallback<Void> callback) {
        V2TIMManager.getMessageManager().revokeMessage(message.getV2TIMMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIChat", code, desc);
            }
        });
    }

    /** listener hears when the chat's history is cleared (TUIChatService clears it). */
    public void setHistoryClearedListener(Runnable listener) {
        historyClearedListener = listener;
    }

    public void onHistoryCleared(String chatId, boolean group) {
        if (historyClearedListener != null && chatInfo != null && chatInfo.getId().equals(chatId) && group == isGroup()) {
            loaded.clear();
            historyClearedListener.run();
        }
    }

    /**
     * listener hears each new message of this chat (the chat stays read) and each shown message
     * that is revoked (its status revoked); null stops listening.
     */
    public void setMessageListener(IUIKitCallback<TUIMessageBean> listener) {
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            TUIChatService.getInstance().removeOpenChat(this);
            msgListener = null;
        }
        if (listener == null) {
            return;
        }
        TUIChatService.getInstance().addOpenChat(this);
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                String id = isGroup() ? msg.getGroupID() : msg.getUserID();
                if (chatInfo != null && chatInfo.getId().equals(id) && (msg.getGroupID() != null) == isGroup()) {
                    TUIMessageBean bean = parse(msg);
                    if (bean != null) {
                        listener.onSuccess(bean);
                    }
                    markRead();
                }
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                TUIMessageBean bean = loaded.get(msgID);
                if (bean != null) {
                    listener.onSuccess(bean);
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    private TUIMessageBean parse(V2TIMMessage message) {
        TUIMessageBean bean = ChatMessageParser.parseMessage(message);
        if (bean == null) {
            return null;
        }
        loaded.put(message.getMsgID(), bean);
        if (bean instanceof QuoteMessageBean) {
            JsonObject reply = ChatMessageParser.replyOf(message);
            // The quoted message is looked up only among messages this presenter has already
            // parsed, so one outside the loaded pages stays null; the UI kit's presenter asks the
            // IM to find it.
            TUIMessageBean origin = reply.has("messageID") ? loaded.get(reply.get("messageID").getAsString()) : null;
            TUIReplyQuoteBean quoteBean = new TextReplyQuoteBean();
            try {
                if (origin != null && origin.getReplyQuoteBeanClass() != null) {
                    quoteBean = origin.getReplyQuoteBeanClass().newInstance();
                }
            } catch (Exception ignored) {
            }
            ((QuoteMessageBean) bean).setOriginMessage(origin, quoteBean,
                    reply.has("messageAbstract") ? reply.get("messageAbstract").getAsString() : "",
                    reply.has("messageSender") ? reply.get("messageSender").getAsString() : "");
        }
        return bean;
    }
}
