// Stand-in for the NetEase one-tap phone login SDK (one-pass token listener).
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener extends QuickLoginListener {
    void onGetTokenSuccess(String token, String accessCode);

    void onGetTokenError(String token, int code, String msg);

    /** The user closed the login screen without taking a token. */
    default void onCancelGetToken() {
    }
}
