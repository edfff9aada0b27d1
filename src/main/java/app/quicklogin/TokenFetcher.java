/*
 * Base for operator-specific token fetchers: subclasses supply pre-login and token fetching, and
 * may use the shared mobile-network GET helper, whose outcome comes back through the two request
 * hooks.
 */
package app.quicklogin;

import android.content.Context;

import com.netease.nis.basesdk.HttpUtil;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public abstract class TokenFetcher {
    public abstract void fetchPreLogin(String networkType, QuickLoginPreMobileListener listener);

    public abstract void fetchToken(String networkType, QuickLoginTokenListener listener);

    public void fetchTokenOverMobileNet(Context context, String url, String requestKey, QuickLoginTokenListener listener) {
        // A new adapter is bound to this fetcher on each call, so the result reaches the hooks
        // below with the same key and listener.
        HttpUtil.doGetRequestByMobileNet(context, url, new TokenCallbackAdapter(this, requestKey, listener));
    }

    /**
     * Both default hooks do nothing, so without an override the listener is never called.
     */
    public void onRequestFailed(int errorCode, String errorMsg, String requestKey, QuickLoginTokenListener listener) {
    }

    public void onRequestSucceeded(String response, String requestKey, QuickLoginTokenListener listener) {
    }
}
