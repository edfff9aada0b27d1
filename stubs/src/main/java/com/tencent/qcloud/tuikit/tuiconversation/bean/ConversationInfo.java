// Stand-in for the UI kit's TUIConversation ConversationInfo (not served by any registry): one row
// of the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.io.Serializable;

/**
 * Holds only seven fields, whereas the UI kit's ConversationInfo also carries the last message,
 * pin state and draft, among others.
 */
public class ConversationInfo implements Serializable {
    private String conversationId;
    private String id;
    private boolean isGroup;
    private String title;
    private String iconPath;
    private long unRead;
    private boolean markFold;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public long getUnRead() {
        return unRead;
    }

    public void setUnRead(long unRead) {
        this.unRead = unRead;
    }

    public boolean isMarkFold() {
        return markFold;
    }

    public void setMarkFold(boolean markFold) {
        this.markFold = markFold;
    }
}
