package app.main.actions;

import com.calviro.im.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Map;

import app.core2.DispatchTask;

/**
 * The main screen's IM callback: the collected conversation pages go into the screen's map, and
 * the friend-application result sets the contact tab badge on the main thread (DispatchTask 20).
 */
public final class ConversationCallback implements V2TIMValueCallback {
    public final MainActivity activity;

    public ConversationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof Map) {
            activity.conversationMap.putAll((Map) result);
            return;
        }
        activity.runOnUiThread(new DispatchTask(this, result, 20));
    }

    @Override
    public void onError(int code, String desc) {
    }
}
