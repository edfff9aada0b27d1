// Stand-in for the UI kit's TIMCommon TUIMessageBean (not served by any registry): the base of every
// chat message bean. setCommonAttribute takes the IM message's common fields; a subclass reads its
// own content in onProcessMessage.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String extra;
    private String selectText;
    private long messageTime;
    private int msgType;
    private final MessageReactBean messageReactBean = new MessageReactBean();

    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /** The reply-quote bean class that shows this message when it is quoted; null: the default. */
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }

    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        messageTime = message.getTimestamp();
        msgType = message.getElemType();
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getUserId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getUserID();
    }

    public String getSender() {
        return v2TIMMessage == null ? null : v2TIMMessage.getSender();
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    public boolean isGroup() {
        return v2TIMMessage != null && v2TIMMessage.getGroupID() != null && !v2TIMMessage.getGroupID().isEmpty();
    }

    public String getGroupId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getGroupID();
    }

    /** Seconds since the epoch. */
    public final long getMessageTime() {
        return messageTime;
    }

    /** The IM element type (1: text). */
    public int getMsgType() {
        return msgType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    public MessageReactBean getMessageReactBean() {
        return messageReactBean;
    }
}
