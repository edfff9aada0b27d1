// Stand-in for the UI kit's TUIConversation conversation-event listener type (not served by any
// registry): what TUIConversationService keeps for the conversation screens to notify.
package com.tencent.qcloud.tuikit.tuiconversation.interfaces;

public interface ConversationEventListener {
}
