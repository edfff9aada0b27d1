package com.tencent.qcloud.tuikit.tuichat.newui.page;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Sends an activity result to one of three static handlers, chosen by kind.
 */
public final class ChatActivityResultRouter implements ActivityResultCallback {
    public final TUIBaseChatFragment$4 owner;
    public final int kind;

    public ChatActivityResultRouter(TUIBaseChatFragment$4 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                // The result is cast to ActivityResult, so this callback suits only contracts that
                // yield one.
                TUIBaseChatFragment$4.d(owner, (ActivityResult) result);
                break;
            case 1:
                TUIBaseChatFragment$4.e(owner, (ActivityResult) result);
                break;
            // Any kind other than 0 or 1 lands here.
            default:
                TUIBaseChatFragment$4.c(owner, (ActivityResult) result);
                break;
        }
    }
}
