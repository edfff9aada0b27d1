// Stand-in for TUICore's callback (com.tencent.qcloud.tuicore.interfaces.TUICallback): written from the app's callers.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
