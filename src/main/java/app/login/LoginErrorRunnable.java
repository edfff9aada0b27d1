/*
 * Shows a login-failure toast built from the carried error code and message, for the screen held
 * by the LoginCallback it was built with. Type 0 also moves from the splash screen to
 * NewLoginActivity, keeping the splash intent's extras, and finishes the splash. The other types
 * only show the toast.
 */
package app.login;

import android.content.Intent;

import app.login.ui.LoginForDevClickListener;

import com.august.wqiapp.R;
import com.calviro.im.SplashActivity;
import com.calviro.im.login.LoginActivity;
import com.calviro.im.login.LoginByCodeActivity;
import com.calviro.im.login.newui.NewLoginActivity;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public final class LoginErrorRunnable implements Runnable {
    public final int errorCode;
    public final String errorInfo;
    /**
     * Always cast to LoginCallback in run, and that callback's instanceObject must be the screen
     * this type expects.
     */
    public final TUICallback callback;
    public final int type;

    /**
     * Arguments arrive as callback, code, message, then type, and LoginCallback passes its own
     * type minus one.
     */
    public LoginErrorRunnable(TUICallback tUICallback, int i, String str, int i2) {
        this.type = i2;
        this.callback = tUICallback;
        this.errorCode = i;
        this.errorInfo = str;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) ((LoginCallback) this.callback).instanceObject;
                String string = splashActivity.getString(R.string.failed_login_tip);
                // With code 1234 and message "expired", the toast shows the failed_login_tip text
                // followed by ", errCode = 1234, errInfo = expired".
                ToastUtil.toastLongMessage(string + ", errCode = " + this.errorCode + ", errInfo = " + this.errorInfo);
                int i2 = SplashActivity.DEFAULT_FLAG;
                // The splash is finished after the new screen starts, so a failed automatic login
                // always leaves the user on the login form.
                Intent intent = new Intent(splashActivity, NewLoginActivity.class);
                intent.putExtras(splashActivity.getIntent());
                splashActivity.startActivity(intent);
                splashActivity.finish();
                return;
            case 1:
                LoginActivity loginActivity = (LoginActivity) ((LoginCallback) this.callback).instanceObject;
                String string2 = loginActivity.getString(R.string.failed_login_tip);
                ToastUtil.toastLongMessage(string2 + ", errCode = " + this.errorCode + ", errInfo = " + this.errorInfo);
                return;
            case 2:
                LoginByCodeActivity loginByCodeActivity = (LoginByCodeActivity) ((LoginCallback) this.callback).instanceObject;
                String string4 = loginByCodeActivity.getString(R.string.failed_login_tip);
                ToastUtil.toastLongMessage(string4 + ", errCode = " + this.errorCode + ", errInfo = " + this.errorInfo);
                return;
            case 3:
            // Any unknown type falls into the dev-login branch and casts instanceObject to
            // LoginForDevClickListener.
            default:
                LoginForDevClickListener loginForDevClickListener = (LoginForDevClickListener) ((LoginCallback) this.callback).instanceObject;
                String string3 = loginForDevClickListener.activity.getString(R.string.failed_login_tip);
                ToastUtil.toastLongMessage(string3 + ", errCode = " + this.errorCode + ", errInfo = " + this.errorInfo);
                return;
        }
    }
}
