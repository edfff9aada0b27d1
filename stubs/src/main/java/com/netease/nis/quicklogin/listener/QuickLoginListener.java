// Stand-in for the NetEase one-tap phone login SDK (base listener: the token error callback).
package com.netease.nis.quicklogin.listener;

public interface QuickLoginListener {
    void onGetTokenError(String token, int code, String msg);
}
