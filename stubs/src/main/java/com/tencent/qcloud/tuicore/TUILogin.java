// Stand-in for TUICore's TUILogin (com.tencent.qcloud.tuicore): written from the app's callers.
// Logs in through the in-memory IM (V2TIMManager): starts the SDK for the SDKAppID, logs the user
// in, tells TUICore's "eventLoginStateChanged" listeners and the TUILoginListeners.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILogin {
    private static final String EVENT_LOGIN_STATE = "eventLoginStateChanged";
    private static final List<TUILoginListener> loginListeners = new CopyOnWriteArrayList<>();
    private static Context appContext;
    private static int sdkAppId;
    private static String userId;
    private static String userSig;
    private static boolean initialized;

    private static final V2TIMSDKListener sdkListener = new V2TIMSDKListener() {
        @Override
        public void onKickedOffline() {
            TUICore.notifyEvent(EVENT_LOGIN_STATE, "eventSubKeyUserKickedOffline", null);
            for (TUILoginListener listener : loginListeners) {
                listener.onKickedOffline();
            }
        }

        @Override
        public void onUserSigExpired() {
            TUICore.notifyEvent(EVENT_LOGIN_STATE, "eventSubKeyUserSigExpired", null);
            for (TUILoginListener listener : loginListeners) {
                listener.onUserSigExpired();
            }
        }
    };

    public static void addLoginListener(TUILoginListener listener) {
        if (listener != null && !loginListeners.contains(listener)) {
            loginListeners.add(listener);
        }
    }

    public static void removeLoginListener(TUILoginListener listener) {
        loginListeners.remove(listener);
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUILoginConfig config,
                             TUICallback callback) {
        appContext = context.getApplicationContext();
        if (!initialized || TUILogin.sdkAppId != sdkAppId) {
            TUICore.notifyEvent("eventIMSDKInitStateChanged", "eventSubKeyStartInit", null);
            V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();
            if (config != null) {
                sdkConfig.setLogLevel(config.getLogLevel());
            }
            initialized = V2TIMManager.getInstance().initSDK(appContext, sdkAppId, sdkConfig, sdkListener);
            if (!initialized) {
                if (callback != null) {
                    callback.onError(-1, "init failed");
                }
                return;
            }
            TUILogin.sdkAppId = sdkAppId;
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUILogin.userId = userId;
                TUILogin.userSig = userSig;
                TUICore.notifyEvent(EVENT_LOGIN_STATE, "eventSubKeyUserLoginSuccess", null);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                userId = null;
                userSig = null;
                TUICore.notifyEvent(EVENT_LOGIN_STATE, "eventSubKeyUserLogoutSuccess", null);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static String getLoginUser() {
        return userId;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getUserSig() {
        return userSig;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static Context getAppContext() {
        return appContext != null ? appContext : ServiceInitializer.getAppContext();
    }
}
