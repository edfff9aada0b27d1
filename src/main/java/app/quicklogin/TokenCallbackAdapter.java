/*
 * Bridges an HTTP response callback back to a TokenFetcher, carrying the request key and the token
 * listener so the fetcher knows which request finished and whom to notify.
 */
package app.quicklogin;

import com.netease.nis.basesdk.HttpUtil;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * HTTP请求回调参数封装类，适配器模式
 */
public final class TokenCallbackAdapter implements HttpUtil.ResponseCallBack {
    public final TokenFetcher owner;
    public final String requestKey;
    public final QuickLoginTokenListener listener;

    public TokenCallbackAdapter(TokenFetcher owner, String requestKey, QuickLoginTokenListener listener) {
        this.owner = owner;
        this.requestKey = requestKey;
        this.listener = listener;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        // The error code and message are passed through unchanged along with the stored key and
        // listener.
        owner.onRequestFailed(errorCode, errorMsg, requestKey, listener);
    }

    @Override
    public final void onSuccess(String response) {
        // The raw response string is forwarded as is; any parsing is left to the fetcher.
        owner.onRequestSucceeded(response, requestKey, listener);
    }
}
