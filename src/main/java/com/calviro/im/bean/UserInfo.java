package com.calviro.im.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.calviro.im.DemoApplication;

/**
 * The signed-in user, kept in the "UserInfo" preferences so that the splash screen can log in
 * again at the next start. Set before TUILogin.login, cleared on logout.
 */
public class UserInfo {
    private static UserInfo instance;

    private final SharedPreferences prefs;

    private UserInfo() {
        prefs = DemoApplication.instance.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    public String getUserId() {
        return prefs.getString("userId", "");
    }

    public void setUserId(String userId) {
        prefs.edit().putString("userId", userId).apply();
    }

    public String getUserSig() {
        return prefs.getString("userSig", "");
    }

    public void setUserSig(String userSig) {
        prefs.edit().putString("userSig", userSig).apply();
    }

    public void setName(String name) {
        prefs.edit().putString("name", name).apply();
    }

    public void setAvatar(String avatar) {
        prefs.edit().putString("avatar", avatar).apply();
    }

    public boolean isAutoLogin() {
        return prefs.getBoolean("autoLogin", false);
    }

    public void setAutoLogin(boolean autoLogin) {
        prefs.edit().putBoolean("autoLogin", autoLogin).apply();
    }

    public void setDebugLogin(boolean debugLogin) {
        prefs.edit().putBoolean("debugLogin", debugLogin).apply();
    }

    public void cleanUserInfo() {
        prefs.edit().clear().apply();
    }
}
