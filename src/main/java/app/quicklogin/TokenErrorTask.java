/*
 * Runnable that reports a failed token request: it gives the token listener, when one is set, an
 * error code parsed from the response data and a message built from the session's error text, then
 * records an API error event and asks the reporter to upload.
 */
package app.quicklogin;

import app.push.ErrorCodes;
import app.push.ErrorReporter;

import com.netease.nis.quicklogin.listener.QuickLoginListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * 该类主要是通过对错误码的处理，把错误码通过接口返回出去并发送数据。
 */
public final class TokenErrorTask implements Runnable {
    /**
     * Must not be null, since run reads its errorMessage and resultData even when no listener is
     * set.
     */
    public final TokenSession session;
    public final QuickLoginTokenListener listener;
    public final String appId;
    public final String responseData;
    public final String operatorType;
    public final String extra;

    public TokenErrorTask(
            TokenSession session,
            QuickLoginTokenListener listener,
            String appId,
            String responseData,
            String operatorType,
            String extra
    ) {
        this.session = session;
        this.listener = listener;
        this.appId = appId;
        this.responseData = responseData;
        this.operatorType = operatorType;
        this.extra = extra;
    }

    @Override
    public final void run() {
        TokenSession token = session;
        QuickLoginListener quickLoginListener = listener;
        String tokenInfo = responseData;
        // A null listener skips only the callback; the error is still recorded and uploaded below.
        if (quickLoginListener != null) {
            int errorCode = ErrorCodes.parseErrorCode(tokenInfo);
            // String concatenation means a null errorMessage appears as the text "null" after the
            // fixed prefix.
            String errorMsg = "联通 getToken [error]" + token.errorMessage;
            quickLoginListener.onGetTokenError(appId, errorCode, errorMsg);
        }

        // The record combines the parsed code with the operator type, the session's result data
        // and the extra value.
        ErrorReporter.getInstance().record("apiErr", "RETURN_DATA_ERROR",
                ErrorCodes.parseErrorCode(tokenInfo), "cuGetToken",
                operatorType,
                token.resultData,
                extra);
        // Upload is requested right after recording, so each run both records and uploads.
        ErrorReporter.getInstance().upload();
    }
}
