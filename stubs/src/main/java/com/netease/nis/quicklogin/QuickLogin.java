// Stand-in for the NetEase one-tap phone login SDK (QuickLogin): there is no carrier network on
// this host, so number prefetch and one-pass both answer that one-tap login is unavailable.
package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    public static final String UNAVAILABLE = "一键登录不可用";
    private static final QuickLogin INSTANCE = new QuickLogin();

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String businessId) {
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        listener.onGetMobileNumberError(null, UNAVAILABLE);
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    public void onePass(QuickLoginTokenListener listener) {
        listener.onGetTokenError(null, -1, UNAVAILABLE);
    }

    public void quitActivity() {
    }

    public void clearScripCache(Context context) {
    }
}
