package app.main.actions;

import com.calviro.im.main.MainMinimalistActivity;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.core2.DispatchTask;

/**
 * The minimalist main screen's friend-application callback: sets the contact tab badge on the
 * main thread (DispatchTask 21).
 */
public final class MinimalistConversationCallback implements V2TIMValueCallback {
    public final MainMinimalistActivity activity;

    public MinimalistConversationCallback(MainMinimalistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.runOnUiThread(new DispatchTask(this, result, 21));
    }

    @Override
    public void onError(int code, String desc) {
    }
}
