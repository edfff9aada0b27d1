// Stand-in for the UI kit's conversation-group plugin listener (not served by any registry): what the
// plugin service tells its views when the IM's conversation groups change. Registered with
// TUIConversationService as a conversation event listener.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces;

import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.ConversationEventListener;

import java.util.List;

public abstract class ConversationGroupEventListener implements ConversationEventListener {
    public void onConversationGroupCreated(String groupName, List<ConversationInfo> conversationList) {}

    public void onConversationGroupDeleted(String groupName) {}

    public void onConversationGroupNameChanged(String oldName, String newName) {}

    public void onConversationsAddedToGroup(String groupName, List<ConversationInfo> conversationList) {}

    public void onConversationsDeletedFromGroup(String groupName, List<ConversationInfo> conversationList) {}

    public void onUnreadMessageCountChangedByFilter(V2TIMConversationListFilter filter, long totalUnreadCount) {}
}
