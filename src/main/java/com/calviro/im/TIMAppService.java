package com.calviro.im;

import android.util.Log;

/**
 * The app's IM session state: set to 0 just before TUILogin.login, and to 1 by initAfterLogin
 * once the IM login has succeeded.
 */
public class TIMAppService {
    public static TIMAppService instance;

    public int loginState = -1;

    public TIMAppService() {
        instance = this;
    }

    public void setLoginState(int state) {
        Log.i("TIMAppService", "loginState " + loginState + " -> " + state);
        loginState = state;
    }

    public void initAfterLogin() {
        setLoginState(1);
    }
}
