// Stand-in for the IM SDK's result callback (com.tencent.imsdk.v2): written from the app's callers.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
