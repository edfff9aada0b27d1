// Stand-in for TUICore's login listener (com.tencent.qcloud.tuicore.interfaces.TUILoginListener): written from the app's callers.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUILoginListener {
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
