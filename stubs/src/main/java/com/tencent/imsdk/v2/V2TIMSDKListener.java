// Stand-in for the IM SDK's SDK listener (com.tencent.imsdk.v2): written from the app's callers; the in-memory IM calls it.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }

    public void onExperimentalNotify(String key, Object param) {
    }
}
