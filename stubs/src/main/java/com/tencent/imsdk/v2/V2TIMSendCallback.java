// Stand-in for the IM SDK's send callback (com.tencent.imsdk.v2): written from the app's callers.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
