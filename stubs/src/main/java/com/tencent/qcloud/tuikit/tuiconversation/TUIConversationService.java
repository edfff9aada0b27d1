// Stand-in for the UI kit's TUIConversation TUIConversationService (not served by any registry): the
// conversation module's registry of event listeners.
package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.qcloud.tuikit.tuiconversation.interfaces.ConversationEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIConversationService {
    private static final TUIConversationService INSTANCE = new TUIConversationService();
    private final List<ConversationEventListener> listeners = new CopyOnWriteArrayList<>();

    public static TUIConversationService getInstance() {
        return INSTANCE;
    }

    public void addConversationEventListener(ConversationEventListener listener) {
        listeners.add(listener);
    }

    public void removeConversationEventListener(ConversationEventListener listener) {
        listeners.remove(listener);
    }
}
