/*
 * Sends an activity result to one of three static handlers on ChatInputActionHandler, passing
 * along the owner instance. The kind set at construction picks the handler: 0 goes to
 * onRedPackageResult, 1 to onClosedWithoutResult, and any other value to scrollToNewestIfSent.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ChatActivityResultRouter implements ActivityResultCallback {
    public final ChatInputActionHandler owner;
    public final int kind;

    public ChatActivityResultRouter(ChatInputActionHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                ChatInputActionHandler.onRedPackageResult(owner, (ActivityResult) result);
                break;
            case 1:
                ChatInputActionHandler.onClosedWithoutResult(owner, (ActivityResult) result);
                break;
            default:
                ChatInputActionHandler.scrollToNewestIfSent(owner, (ActivityResult) result);
                break;
        }
    }
}
