/*
 * Sets up the shared parts of a new-UI message row before the base holder's layoutViews runs:
 * which side shows the avatar, the name line, the read status, and the click and long-press
 * handlers. isForwardMode and isReplyDetailMode are set from outside, and forward mode treats
 * every message as someone else's. Subclasses call setSelectableTextHelper on text bubbles to get
 * select-all on long press.
 */
package com.tencent.qcloud.tuikit.timcommon.newui.widget.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

/**
 * A new-UI message row (layout message_adapter_item_content_new): the sender's avatar on the left
 * for others' messages and on the right for one's own, the sender's name, the bubble (msgArea) with
 * its quote frame and content frame, and the read status of one's own messages. Taps and long
 * presses go to onItemClickListener.
 */
public abstract class MessageContentHolder extends com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder {
    /**
     * When true, one's own messages are laid out like others' and the name is shown for every
     * message.
     */
    protected boolean isForwardMode;
    protected boolean isReplyDetailMode;
    protected SelectTextHelper selectableTextHelper;
    protected final ImageView leftUserIcon;
    protected final ImageView rightUserIcon;
    protected final TextView userNameText;
    protected final TextView readStatusText;

    public MessageContentHolder(View itemView) {
        super(itemView);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        userNameText = itemView.findViewById(R.id.user_name_tv);
        readStatusText = itemView.findViewById(R.id.read_status_tv);
    }

    public void setForwardMode(boolean forwardMode) {
        isForwardMode = forwardMode;
    }

    public void setReplyDetailMode(boolean replyDetailMode) {
        isReplyDetailMode = replyDetailMode;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Example: an own group message gives the right avatar, no name and a visible read status.
        // Another user's group message gives the left avatar and the name. An own one-to-one
        // message gives only the right avatar.
        boolean self = msg.isSelf() && !isForwardMode;
        ImageView icon = self ? rightUserIcon : leftUserIcon;
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        // A message without a V2TIMMessage loads the avatar with a null URL, and the name falls
        // back to the sender ID.
        String faceUrl = msg.getV2TIMMessage() == null ? null : msg.getV2TIMMessage().getFaceUrl();
        GlideEngine.loadUserIcon(icon, faceUrl);
        String nickName = msg.getV2TIMMessage() == null ? null : msg.getV2TIMMessage().getNickName();
        // A null or empty nick name falls back to msg.getSender().
        userNameText.setText(nickName == null || nickName.isEmpty() ? msg.getSender() : nickName);
        userNameText.setVisibility((msg.isGroup() || isForwardMode) && !self ? View.VISIBLE : View.GONE);
        readStatusText.setVisibility(self && msg.isGroup() ? View.VISIBLE : View.GONE);
        // Handlers are set only when a listener exists. Long presses return true, so no click
        // follows them.
        if (onItemClickListener != null) {
            icon.setOnClickListener(v -> onItemClickListener.onUserIconClick(v, position, msg));
            icon.setOnLongClickListener(v -> {
                onItemClickListener.onUserIconLongClick(v, position, msg);
                return true;
            });
            msgArea.setOnClickListener(v -> onItemClickListener.onMessageClick(v, position, msg));
            msgArea.setOnLongClickListener(v -> {
                onItemClickListener.onMessageLongClick(v, position, msg);
                return true;
            });
            readStatusText.setOnClickListener(v -> onItemClickListener.onMessageReadStatusClick(v, msg));
        }
        // The base holder's layoutViews runs last, after this row's side, name and handlers are
        // set.
        super.layoutViews(msg, position);
    }

    /** Long presses on the text select it all; the selection is reported as a text selection. */
    protected void setSelectableTextHelper(TUIMessageBean msg, TextView textView, int position, boolean isLink) {
        // A new helper is made on each call, replacing the previous one. Its listener stores the
        // selected text on the message before telling onItemClickListener, with msgArea as the
        // view, so the listener can read the text from msg.
        selectableTextHelper = new SelectTextHelper(textView, content -> {
            msg.setSelectText(content.toString());
            if (onItemClickListener != null) {
                onItemClickListener.onTextSelected(msgArea, position, msg);
            }
        });
        // A long press selects all and returns true, so the text view's click, which clears the
        // selection, does not fire.
        textView.setOnLongClickListener(v -> {
            selectableTextHelper.selectAll();
            return true;
        });
    }
}
