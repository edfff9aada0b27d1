// Stand-in for the IM SDK's conversation filter (com.tencent.imsdk.v2): written from the app's callers.
package com.tencent.imsdk.v2;

/**
 * accepts does the matching here: a zero type or mark, a null group or a false flag drops its
 * condition, and markType matches on any shared bit.
 */
public class V2TIMConversationListFilter {
    private String conversationGroup;
    private boolean hasGroupAtInfo;
    private boolean hasUnreadCount;
    private int conversationType;
    private long markType;

    public String getConversationGroup() {
        return conversationGroup;
    }

    public void setConversationGroup(String conversationGroup) {
        this.conversationGroup = conversationGroup;
    }

    public boolean getHasGroupAtInfo() {
        return hasGroupAtInfo;
    }

    public void setHasGroupAtInfo(boolean hasGroupAtInfo) {
        this.hasGroupAtInfo = hasGroupAtInfo;
    }

    public boolean getHasUnreadCount() {
        return hasUnreadCount;
    }

    public void setHasUnreadCount(boolean hasUnreadCount) {
        this.hasUnreadCount = hasUnreadCount;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public long getMarkType() {
        return markType;
    }

    public void setMarkType(long markType) {
        this.markType = markType;
    }

    boolean accepts(V2TIMConversation c) {
        return (conversationType == 0 || c.type == conversationType)
                && (conversationGroup == null || c.conversationGroupList.contains(conversationGroup))
                && (!hasUnreadCount || c.unreadCount > 0)
                && (!hasGroupAtInfo || c.groupAtInfo)
                && (markType == 0 || (c.markType & markType) != 0);
    }
}
