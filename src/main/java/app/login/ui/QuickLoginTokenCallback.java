/*
 * Handles the one-tap login token from QuickLogin, for a LoginActivity in mode 0 or a
 * NewLoginActivity in any other mode. On error it closes the SDK's login screen, calls
 * clearScripCache for the activity and shows the message as a toast. On success it closes the SDK
 * screen, checks that a server ID is present and, if so, shows a progress dialog and sends the
 * token, access code, server ID and device ID through HttpClient.userLoginByOneKey with request
 * code 10003, with the activity passed in to receive the response.
 */
package app.login.ui;

import android.text.TextUtils;
import android.util.Log;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.calviro.im.login.LoginActivity;
import com.calviro.im.login.newui.NewLoginActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;

import app.dialog3.NetUtil;
import device.DeviceUtils;
import app.helper.DialogHelper;

public final class QuickLoginTokenCallback implements QuickLoginTokenListener {

    public final BaseLightActivity activity;
    public final int mode;

    public QuickLoginTokenCallback(BaseLightActivity baseLightActivity, int i) {
        mode = i;
        activity = baseLightActivity;
    }

    @Override
    public void onGetTokenError(String accessToken, int i, String msg) {
        switch (mode) {
            case 0:
                // Both error and success start with quitActivity, so the SDK's screen is closed
                // before any toast or dialog appears.
                QuickLogin.getInstance().quitActivity();
                QuickLogin.getInstance().clearScripCache((LoginActivity) activity);
                ToastUtil.toastShortMessage(msg);
                Log.e("LoginActivity", "errorMessage : " + msg);
                break;
            default:
                QuickLogin.getInstance().quitActivity();
                QuickLogin.getInstance().clearScripCache((NewLoginActivity) activity);
                ToastUtil.toastShortMessage(msg);
                Log.e("LoginActivity", "errorMessage : " + msg);
                break;
        }
    }

    @Override
    public void onGetTokenSuccess(String token, String accessCode) {
        switch (mode) {
            case 0:
                QuickLogin.getInstance().quitActivity();
                Log.d("LoginActivity", "token received");
                LoginActivity loginActivity = (LoginActivity) activity;
                // Mode 0 reads the server ID fresh from the input field and stores it on the
                // activity; the other branch uses the serviceId already held by NewLoginActivity,
                // which is why its prompt asks the user to select a server instead.
                loginActivity.serviceId = DialogHelper.getText(loginActivity.serviceIdInput);
                // An empty ID stops here with only a toast: no dialog is shown, no request is sent
                // and the token is discarded.
                if (TextUtils.isEmpty(loginActivity.serviceId)) {
                    ToastUtil.toastShortMessage("请输入服务器ID！");
                } else {
                    NetUtil.showProgressDialog(loginActivity, "", false);

                    BaseRequestBean param = new BaseRequestBean();
                    param.addParams("token", token);
                    param.addParams("accessToken", accessCode);
                    param.addParams("serverId", loginActivity.serviceId);
                    param.addParams("deviceId", DeviceUtils.getDeviceId(loginActivity));
                    // Both branches use request code 10003 and put the same four base parameters
                    // into the request.
                    HttpClient.userLoginByOneKey(param, loginActivity, 10003);
                    break;
                }
                break;
            default:
                QuickLogin.getInstance().quitActivity();
                Log.d("LoginActivity", "token received");

                NewLoginActivity newLoginActivity = (NewLoginActivity) activity;
                if (TextUtils.isEmpty(newLoginActivity.serviceId)) {
                    ToastUtil.toastShortMessage("请先选择服务器ID！");
                } else {
                    NetUtil.showProgressDialog(newLoginActivity, "", false);

                    BaseRequestBean param = new BaseRequestBean();
                    param.addParams("token", token);
                    param.addParams("accessToken", accessCode);
                    param.addParams("serverId", newLoginActivity.serviceId);
                    param.addParams("deviceId", DeviceUtils.getDeviceId(newLoginActivity));
                    // Only the NewLoginActivity request adds loginDeviceType; the other fields
                    // match the mode 0 request.
                    param.addParams("loginDeviceType", DeviceUtils.getLoginDeviceType(newLoginActivity));
                    HttpClient.userLoginByOneKey(param, newLoginActivity, 10003);
                    break;
                }
                break;
        }
    }
}
