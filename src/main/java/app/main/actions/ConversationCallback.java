package app.main.actions;

import com.calviro.im.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Map;

import app.core2.DispatchTask;

/**
 * The main screen's IM callback: the conversations with unread messages, collected page by page
 * into the screen's map (MultiCallback 7), give the conversation tab its count, and the
 * friend-application result sets the contact tab badge on the main thread (DispatchTask 20).
 */
public final class ConversationCallback implements V2TIMValueCallback {
    public final MainActivity activity;

    public ConversationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof Map) {
            int unread = 0;
            for (Object conversation : ((Map) result).values()) {
                unread += ((V2TIMConversation) conversation).getUnreadCount();
            }
            activity.conversationTab.unreadCount = unread;
            activity.runOnUiThread(() -> activity.updateTabBadge(activity.conversationTab));
            return;
        }
        activity.runOnUiThread(new DispatchTask(this, result, 20));
    }

    @Override
    public void onError(int code, String desc) {
    }
}
