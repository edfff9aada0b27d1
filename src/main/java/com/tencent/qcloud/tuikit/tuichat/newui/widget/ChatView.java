/*
 * Vertical chat widget that inflates its sections into itself and routes the input bar's sends and
 * the message menu's reply and revoke through a ChatPresenter. The presenter must be set with
 * setPresenter before setChatInfo, which registers the presenter's listeners and loads the first
 * page. Incoming messages are then added or, when revoked, removed, and a cleared history empties
 * the list. Older pages are fetched by loadMessages, anchored on the oldest row shown, and the
 * message listener is dropped when the view leaves the window.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.CustomNoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import java.util.List;

/**
 * A new-UI chat: title bar, a custom area and the group's pinned notice, the message list and the
 * input bar. setChatInfo loads the history and listens for the chat's new and revoked messages and
 * for its history being cleared.
 */
public class ChatView extends LinearLayout implements InputView.MessageHandler {
    private final TitleBarLayout titleBar;
    private final FrameLayout customView;
    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private ChatPresenter presenter;
    private ChatInfo chatInfo;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated into this view itself, so the child lookups below find its
        // sections.
        inflate(context, R.layout.chat_layout_new, this);
        titleBar = findViewById(R.id.chat_title_bar);
        customView = findViewById(R.id.custom_layout);
        messageLayout = findViewById(R.id.chat_message_layout);
        inputLayout = findViewById(R.id.chat_input_layout);
        // The input bar hands the messages it builds back to sendMessage here.
        inputLayout.setMessageHandler(this);
        messageLayout.setPopActionClickListener(new MessageRecyclerView.OnPopActionClickListener() {
            @Override
            public void onRevokeMessageClick(TUIMessageBean msg) {
                // the chat's message listener hears the revoke and removes the row
                presenter.revokeMessage(msg, new IUIKitCallback<Void>() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastShortMessage(errMsg);
                    }
                });
            }

            @Override
            public void onReplyMessageClick(TUIMessageBean msg) {
                // The reply is wrapped as {"messageReply": {messageID, messageAbstract,
                // messageSender}} and handed to the input bar as a JSON string, together with the
                // message's display text.
                JsonObject reply = new JsonObject();
                reply.addProperty("messageID", msg.getV2TIMMessage().getMsgID());
                reply.addProperty("messageAbstract", msg.onGetDisplayString());
                reply.addProperty("messageSender", msg.getSender());
                JsonObject cloud = new JsonObject();
                cloud.add("messageReply", reply);
                inputLayout.setReply(msg.onGetDisplayString(), cloud.toString());
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public FrameLayout getCustomView() {
        return customView;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        // A null ChatInfo is stored, but nothing is loaded or registered.
        if (chatInfo == null) {
            return;
        }
        // The title falls back to the chat ID when there is no name.
        titleBar.setTitle(chatInfo.getChatName() == null ? chatInfo.getId() : chatInfo.getChatName(), ITitleBarLayout.Position.MIDDLE);
        presenter.setChatInfo(chatInfo);
        presenter.setMessageListener(new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                // A message whose status is locally revoked removes its row and any other is
                // appended, so the same listener handles both arrivals and revokes.
                if (data.getV2TIMMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                    messageLayout.removeMessage(data);
                } else {
                    messageLayout.addMessage(data);
                }
            }
        });
        presenter.setHistoryClearedListener(() -> {
            // The shown list is emptied in place, then the adapter is told that its whole data set
            // changed.
            messageLayout.getMessages().clear();
            messageLayout.getAdapter().notifyDataSetChanged();
        });
        // History is loaded last, after the listeners are in place.
        loadMessages();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** The page older than the oldest message shown (the newest page at first). */
    public void loadMessages() {
        // The anchor is the oldest shown row, at index 0; with nothing shown the anchor is null,
        // which asks for the newest page. For example, rows [m1, m2] fetch the page before m1.
        List<TUIMessageBean> shown = messageLayout.getMessages();
        presenter.loadMessage(shown.isEmpty() ? null : shown.get(0), new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                // The page is put ahead of the rows already shown.
                messageLayout.addOlderMessages(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    @Override
    public void sendMessage(V2TIMMessage message) {
        presenter.sendMessage(message, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                // A null result adds no row.
                if (data != null) {
                    messageLayout.addMessage(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    /** The group's notice pinned above the messages, in the custom area's notice bar. */
    public void showCustomNotice(String notice) {
        CustomNoticeLayout noticeLayout = null;
        // The notice bar already in the custom area is reused, the last one if there are several,
        // so repeated calls update one bar instead of stacking new ones.
        for (int i = 0; i < customView.getChildCount(); i++) {
            if (customView.getChildAt(i) instanceof CustomNoticeLayout) {
                noticeLayout = (CustomNoticeLayout) customView.getChildAt(i);
            }
        }
        if (noticeLayout == null) {
            noticeLayout = new CustomNoticeLayout(getContext());
            customView.addView(noticeLayout);
        }
        noticeLayout.getContent().setText(notice);
        // The extra text is set to the close label on every call.
        noticeLayout.getContentExtra().setText(R.string.chat_notice_close);
        noticeLayout.setVisibility(View.VISIBLE);
        // Both the notice bar and the custom area are made visible.
        customView.setVisibility(View.VISIBLE);
    }

    public void setGroupManager(boolean groupManager) {
        messageLayout.setGroupManager(groupManager);
    }

    public void setCanRevoke(boolean canRevoke) {
        messageLayout.setCanRevoke(canRevoke);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener stops the presenter from pushing messages into a view that is off
        // screen; a later setChatInfo sets a new one.
        if (presenter != null) {
            presenter.setMessageListener(null);
        }
    }
}
