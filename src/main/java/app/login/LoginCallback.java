/*
 * Completes IM login and logout calls for several screens. The integer given at construction picks
 * the screen, and instanceObject holds the screen or listener to act on, cast per type. On
 * success, login types 1 to 5 open MainActivity when AppHelper.logCount is 0 and
 * MainMinimalistActivity otherwise, then run TIMAppService's post-login setup and finish the
 * caller. Types 6 and up clear user info and the HTTP token and reopen a login screen. Type 0 runs
 * the application's local logout on either outcome. Failures in types 1 to 4 go to the UI thread
 * as a LoginErrorRunnable whose type is one lower.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;

import app.callback.LogoutClickListener;
import app.callback.MinimalistLogoutClickListener;
import app.click.ClickDispatcher2;
import app.config.AppHelper;
import app.dialog3.NetUtil;
import app.login.ui.LoginForDevClickListener;
import bus.MessageBus;
import app.solrinex.TuiLog;

import com.august.wqiapp.R;
import com.orhanobut.hawk.Hawk;
import com.calviro.im.DemoApplication;
import com.calviro.im.SplashActivity;
import com.calviro.im.TIMAppService;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.login.LoginActivity;
import com.calviro.im.login.LoginByCodeActivity;
import com.calviro.im.login.LoginForDevActivity;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.login.newui.NewOtherSettingActivity;
import com.calviro.im.main.MainActivity;
import com.calviro.im.main.MainMinimalistActivity;
import com.calviro.im.profile.newui.ProfileFragment;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public final class LoginCallback extends TUICallback {
    /**
     * Must be the class the type expects: LoginStateListener for 0, SplashActivity for 1,
     * LoginActivity for 2, LoginByCodeActivity for 3, LoginForDevClickListener for 4,
     * NewLoginActivity for 5, NewOtherSettingActivity for 6, and a ClickDispatcher2 for 7 and
     * above. A mismatch throws ClassCastException when the callback fires.
     */
    public final Object instanceObject;
    public final int type;

    public LoginCallback(Object obj, int i) {
        this.type = i;
        this.instanceObject = obj;
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.type) {
            // The local logout runs even when the SDK call failed, so the app's state is cleared
            // either way.
            case 0:
                ((LoginStateListener) this.instanceObject).application.handleLogout();
                return;
            case 1:
                ((SplashActivity) this.instanceObject).runOnUiThread(new LoginErrorRunnable((TUICallback) this, i, str, 0));
                int i2 = SplashActivity.DEFAULT_FLAG;
                // The log line is written on the calling thread, whichever thread later runs the
                // toast and navigation.
                TuiLog.i("SplashActivity", "imLogin errorCode = " + i + ", errorInfo = " + str);
                return;
            case 2:
                ((LoginActivity) this.instanceObject).runOnUiThread(new LoginErrorRunnable((TUICallback) this, i, str, 1));
                int i3 = LoginActivity.DEFAULT_FLAG;
                TuiLog.i("LoginActivity", "imLogin errorCode = " + i + ", errorInfo = " + str);
                return;
            case 3:
                ((LoginByCodeActivity) this.instanceObject).runOnUiThread(new LoginErrorRunnable((TUICallback) this, i, str, 2));
                int i4 = LoginByCodeActivity.DEFAULT_FLAG;
                TuiLog.i("LoginByCodeActivity", "imLogin errorCode = " + i + ", errorInfo = " + str);
                return;
            case 4:
                ((LoginForDevClickListener) this.instanceObject).activity.runOnUiThread(new LoginErrorRunnable((TUICallback) this, i, str, 3));
                int i5 = LoginForDevActivity.REQUEST_MAIN;
                TuiLog.i("LoginForDevActivity", "imLogin errorCode = " + i + ", errorInfo = " + str);
                return;
            case 5:
                // Unlike types 1 to 4, this path dismisses the shared progress dialog and shows
                // its toast directly, with no UI-thread post and no log line.
                NetUtil.dismissProgressDialog();
                ToastUtil.toastLongMessage(((NewLoginActivity) this.instanceObject).getString(R.string.failed_login_tip) + ", errCode = " + i + ", errInfo = " + str);
                return;
            // Logout types 6, 7 and 8, and any unknown type, share one failure toast that shows
            // the code and message.
            case 6:
            case 7:
            case 8:
            default:
                ToastUtil.toastLongMessage("logout fail: " + i + "=" + str);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.type) {
            case 0:
                ((LoginStateListener) this.instanceObject).application.handleLogout();
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) this.instanceObject;
                int i = SplashActivity.DEFAULT_FLAG;
                splashActivity.getClass();
                TuiLog.i("SplashActivity", "MainActivity");
                // Every login success path chooses its next screen with the same logCount test.
                Intent intent = AppHelper.logCount == 0 ? new Intent(splashActivity, MainActivity.class) : new Intent(splashActivity, MainMinimalistActivity.class);
                // All extras from the splash intent are copied. Then ext is put again as a string,
                // so a non-string ext becomes null.
                intent.putExtras(splashActivity.getIntent());
                Intent intent2 = splashActivity.getIntent();
                if (intent2 != null) {
                    intent.putExtra("ext", intent2.getStringExtra("ext"));
                }
                splashActivity.startActivity(intent);
                splashActivity.finish();
                // Here the post-login setup runs after the splash finishes, while types 2 and 3
                // run it before finishing.
                TIMAppService.instance.initAfterLogin();
                return;
            case 2:
                LoginActivity loginActivity = (LoginActivity) this.instanceObject;
                // The access token for HTTP calls, and the phone and email under the Hawk keys
                // USER_PHONE and USER_EMAIL, are saved before any navigation starts.
                app.storage.AppHelper.setHttpToken(loginActivity.loginBean.getAccess_token());
                Hawk.put("USER_PHONE", loginActivity.loginBean.getPhonenumber());
                Hawk.put("USER_EMAIL", loginActivity.loginBean.getEmail());
                UserInfo.getInstance().setAutoLogin(true);
                UserInfo.getInstance().setDebugLogin(true);
                Intent intent3 = AppHelper.logCount == 0 ? new Intent(loginActivity, MainActivity.class) : new Intent(loginActivity, MainMinimalistActivity.class);
                // Only types 2 and 3 post loginCodeSuccess on the MessageBus. Type 5 skips it.
                MessageBus.getInstance().post("loginCodeSuccess");
                // The loggedIn flag is set by types 2, 3 and 5, not by the splash or dev-login
                // paths.
                DemoApplication.instance.loggedIn = true;
                loginActivity.startActivity(intent3);
                TIMAppService.instance.initAfterLogin();
                loginActivity.finish();
                return;
            case 3:
                LoginByCodeActivity loginByCodeActivity = (LoginByCodeActivity) this.instanceObject;
                app.storage.AppHelper.setHttpToken(loginByCodeActivity.loginBean.getAccess_token());
                Hawk.put("USER_PHONE", loginByCodeActivity.loginBean.getPhonenumber());
                Hawk.put("USER_EMAIL", loginByCodeActivity.loginBean.getEmail());
                UserInfo.getInstance().setAutoLogin(true);
                UserInfo.getInstance().setDebugLogin(true);
                Intent intent4 = AppHelper.logCount == 0 ? new Intent(loginByCodeActivity, MainActivity.class) : new Intent(loginByCodeActivity, MainMinimalistActivity.class);
                MessageBus.getInstance().post("loginCodeSuccess");
                DemoApplication.instance.loggedIn = true;
                loginByCodeActivity.startActivity(intent4);
                TIMAppService.instance.initAfterLogin();
                loginByCodeActivity.finish();
                return;
            case 4:
                LoginForDevClickListener loginForDevClickListener = (LoginForDevClickListener) this.instanceObject;
                // Dev login sets the login flags but saves no token, phone or email.
                UserInfo.getInstance().setAutoLogin(true);
                UserInfo.getInstance().setDebugLogin(true);
                Intent intent5 = AppHelper.logCount == 0 ? new Intent(loginForDevClickListener.activity, MainActivity.class) : new Intent(loginForDevClickListener.activity, MainMinimalistActivity.class);
                loginForDevClickListener.activity.startActivity(intent5);
                TIMAppService.instance.initAfterLogin();
                loginForDevClickListener.activity.finish();
                return;
            case 5:
                NetUtil.dismissProgressDialog();
                ToastUtil.toastShortMessage("登录成功");
                NewLoginActivity newLoginActivity = (NewLoginActivity) this.instanceObject;
                app.storage.AppHelper.setHttpToken(newLoginActivity.loginBean.getAccess_token());
                Hawk.put("USER_PHONE", newLoginActivity.loginBean.getPhonenumber());
                Hawk.put("USER_EMAIL", newLoginActivity.loginBean.getEmail());
                UserInfo.getInstance().setAutoLogin(true);
                UserInfo.getInstance().setDebugLogin(true);
                Intent intent6 = AppHelper.logCount == 0 ? new Intent(newLoginActivity, MainActivity.class) : new Intent(newLoginActivity, MainMinimalistActivity.class);
                DemoApplication.instance.loggedIn = true;
                newLoginActivity.startActivity(intent6);
                TIMAppService.instance.initAfterLogin();
                newLoginActivity.finish();
                return;
            case 6:
                // Clears user info and replaces the stored token before NewLoginActivity is
                // started by name through TUICore. The logout flag travels in the bundle.
                UserInfo.getInstance().cleanUserInfo();
                app.storage.AppHelper.setHttpToken("");
                Bundle bundle = new Bundle();
                bundle.putBoolean("logout", true);
                TUICore.startActivity("NewLoginActivity", bundle);
                ((NewOtherSettingActivity) this.instanceObject).finish();
                return;
            case 7:
                UserInfo.getInstance().cleanUserInfo();
                app.storage.AppHelper.setHttpToken("");
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("logout", true);
                TUICore.startActivity("NewLoginActivity", bundle2);
                // From type 7 on, the ClickDispatcher2 target is cast by type: LogoutClickListener
                // for 7, MinimalistLogoutClickListener for 8, ProfileFragment otherwise. The host
                // activity is finished only while the fragment is attached, because getActivity()
                // returns null once it is detached.
                ClickDispatcher2 clickDispatcher2 = (ClickDispatcher2) this.instanceObject;
                if (((LogoutClickListener) clickDispatcher2.target).fragment.getActivity() != null) {
                    ((LogoutClickListener) clickDispatcher2.target).fragment.getActivity().finish();
                    return;
                }
                return;
            // Unlike the other logout paths, this one returns to LoginForDevActivity.
            case 8:
                UserInfo.getInstance().cleanUserInfo();
                app.storage.AppHelper.setHttpToken("");
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("logout", true);
                TUICore.startActivity("LoginForDevActivity", bundle3);
                ClickDispatcher2 clickDispatcher22 = (ClickDispatcher2) this.instanceObject;
                if (((MinimalistLogoutClickListener) clickDispatcher22.target).fragment.getActivity() != null) {
                    ((MinimalistLogoutClickListener) clickDispatcher22.target).fragment.getActivity().finish();
                    return;
                }
                return;
            // Any type above 8 lands here and is treated as a logout from the profile fragment.
            default:
                UserInfo.getInstance().cleanUserInfo();
                app.storage.AppHelper.setHttpToken("");
                Bundle bundle5 = new Bundle();
                bundle5.putBoolean("logout", true);
                TUICore.startActivity("NewLoginActivity", bundle5);
                ClickDispatcher2 clickDispatcher24 = (ClickDispatcher2) this.instanceObject;
                if (((ProfileFragment) clickDispatcher24.target).getActivity() != null) {
                    ((ProfileFragment) clickDispatcher24.target).getActivity().finish();
                    return;
                }
                return;
        }
    }
}
