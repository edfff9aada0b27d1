/*
 * Turns an activity-result callback into one of two static logging hooks on
 * ChatInputActionHandler. The kind fixed at construction picks the hook: 0 calls logResult, and
 * any other value calls logCancelled.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ChatActivityResultDispatcher implements ActivityResultCallback {
    public final int kind;

    public ChatActivityResultDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        final int i = kind;

        // The result is cast to ActivityResult before dispatch, so any other result type throws
        // ClassCastException.
        ActivityResult activityResult = (ActivityResult) result;
        switch (i) {
            case 0:
                ChatInputActionHandler.logResult(activityResult);
                break;
            default:
                ChatInputActionHandler.logCancelled(activityResult);
                break;
        }
    }
}
