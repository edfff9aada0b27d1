// Stand-in for the NetEase SDKs' HTTP helper: there is no carrier data network on this host, so a
// request over the mobile network answers that one-tap login is unavailable.
package com.netease.nis.basesdk;

import android.content.Context;

import com.netease.nis.quicklogin.QuickLogin;

public class HttpUtil {
    public interface ResponseCallBack {
        void onSuccess(String response);

        void onError(int errorCode, String errorMsg);
    }

    public static void doGetRequestByMobileNet(Context context, String url, ResponseCallBack callBack) {
        callBack.onError(-1, QuickLogin.UNAVAILABLE);
    }
}
