// Stand-in for the UI kit's TIMCommon IUIKitCallback (not served by any registry): a class whose
// callers override one method and call super, so both do nothing here.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public class IUIKitCallback<T> {

    public void onSuccess(T data) {}

    public void onError(String module, int errCode, String errMsg) {}
}
