/*
 * Reacts to SDK login-state changes. Being kicked offline shows a toast and logs out locally at
 * once. An expired user signature shows a toast and first asks TUILogin to log out, and
 * LoginCallback type 0 then runs the local logout whether that call succeeds or fails.
 */
package app.login;

import com.august.wqiapp.R;
import com.calviro.im.DemoApplication;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * 登录状态监听
 */
public final class LoginStateListener extends TUILoginListener {
    public final DemoApplication application;
    public LoginStateListener(DemoApplication application) {
        this.application = application;
    }

    @Override
    public final void onKickedOffline() {
        ToastUtil.toastLongMessage(DemoApplication.instance.getString(R.string.repeat_login_tip));
        this.application.handleLogout();
    }


    @Override
    public final void onUserSigExpired() {
        ToastUtil.toastLongMessage(DemoApplication.instance.getString(R.string.expired_login_tip));
        TUILogin.logout(new LoginCallback(this, 0));
    }
}
