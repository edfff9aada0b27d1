/*
 * Routes clicks on the login and registration screen by the actionType fixed at construction,
 * reading and writing fields of the shared NewLoginActivity. The navigation cases open server-id
 * selection or password recovery, or switch tabs. The code-sending cases call
 * AccountCache.sendCode with a countdown view. The submit cases validate input, show a progress
 * dialog and pass the request parameters and the activity to HttpClient, with code 10003 for login
 * and 10002 for register. Each submit path calls updateLoginType first, so loginType matches the
 * entered account before it is checked and sent.
 */
package app.login.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.widget.CountdownTextView;
import com.calviro.im.login.newui.NewForgetPasswordActivity;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.login.newui.ServerIdSelectActivityNew;
import com.tencent.qcloud.tuicore.permission.PermissionRequester;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import app.account.AccountCache;
import device.DeviceUtils;
import app.dialog3.NetUtil;
import app.login.ui.OnePassPermissionCallback;
import app.report.DispatchCallback;
import app.storage.AppHelper;
import app.helper.DialogHelper;
import app.validation.ValidatorUtil;

import java.util.Random;
import java.util.regex.Pattern;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 16 each have a case, and any other value runs
     * registration.
     */
    public final int actionType;
    public final NewLoginActivity activity;

    public LoginClickListener(NewLoginActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CountdownTextView countdownView;
        String rawInput;
        String registerNum;
        String inputNum;
        String inputPassword;
        // Type value the code-login and register paths send whenever loginType is not 1.
        String emailType = "2";
        NewLoginActivity activity = this.activity;
        switch (actionType) {
            // Cases 0, 10 and 11 behave the same: each opens server-id selection in a new task and
            // hands it a DispatchCallback through the static pendingCallback field rather than
            // through the intent.
            case 0: {
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                DispatchCallback callback = new DispatchCallback(activity, 26);
                Intent intent = new Intent(activity, ServerIdSelectActivityNew.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // Each time the selector is opened, this overwrites any callback left from an
                // earlier opening.
                ServerIdSelectActivityNew.pendingCallback = callback;
                return;
            }
            case 1: {
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                activity.switchTab(false);
                return;
            }
            case 2: {
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                activity.switchSubTab(true);
                return;
            }
            case 3: {
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                activity.switchSubTab(false);
                return;
            }
            case 4:
                boolean codeLoginMode = activity.isLoginMode;
                // Flips between the two tabs: calls switchTab(false) when isLoginMode is true,
                // otherwise switchTab(true).
                activity.switchTab(codeLoginMode ? false : true);
                return;
            case 5:
                activity.togglePasswordVisibility(activity.loginPwdEdit, (ImageView) view);
                return;
            case 6:
                activity.togglePasswordVisibility(activity.regPwdEdit, (ImageView) view);
                return;
            // Cases 7 and 8 send a verification code for the code-login or register account.
            // updateLoginType runs first so that sendCode receives the loginType derived from this
            // exact input, and each case passes its own screen's countdown view.
            case 7:
                rawInput = activity.loginCodeAccountEdit.getText().toString().trim();
                activity.updateLoginType(rawInput);
                countdownView = activity.loginCountdown;
                AccountCache.sendCode(activity, rawInput, activity.loginType, countdownView);
                return;
            case 8:
                rawInput = activity.regAccountEdit.getText().toString().trim();
                activity.updateLoginType(rawInput);
                countdownView = activity.regCountdown;
                AccountCache.sendCode(activity, rawInput, activity.loginType, countdownView);
                return;
            case 9: {
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                Pattern forgetPhonePattern = NewForgetPasswordActivity.PHONE_PATTERN;
                Intent intent2 = new Intent(activity, NewForgetPasswordActivity.class);
                intent2.addFlags(603979776);
                activity.startActivity(intent2);
                return;
            }
            case 10: {
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                DispatchCallback callback2 = new DispatchCallback(activity, 26);
                Intent intent3 = new Intent(activity, ServerIdSelectActivityNew.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent3);
                ServerIdSelectActivityNew.pendingCallback = callback2;
                return;
            }
            case 11: {
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                DispatchCallback serverIdCallback = new DispatchCallback(activity, 26);
                Intent serverIdIntent = new Intent(activity, ServerIdSelectActivityNew.class);
                serverIdIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(serverIdIntent);
                ServerIdSelectActivityNew.pendingCallback = serverIdCallback;
                return;
            }
            case 12: {
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                // Asks for READ_PHONE_STATE with a title, description and settings tip, and gives
                // OnePassPermissionCallback the activity to handle the outcome.
                PermissionRequester permissionRequester =
                        PermissionRequester
                        .newInstance("android.permission.READ_PHONE_STATE")
                        .title("申请获取通话状态和移动网络信息权限")
                        .description("需要访问您的通话状态和移动网络信息权限，来使用手机号码一键登录功能")
                        .settingsTip("请先打开对应权限");
                permissionRequester.callback(new OnePassPermissionCallback(activity, 1)).request();
                return;
            }
            case 13: {
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                activity.finish();
                return;
            }
            case 14: {
                Pattern phonePattern = NewLoginActivity.PHONE_PATTERN;
                activity.switchTab(true);
                return;
            }
            // Password login. Checks run in order, and the first failure shows a toast and stops:
            // account format for loginType 1 (phone) or 2 (email), then a selected server id, then
            // password length. Any other loginType skips the format check.
            case 15:
                // loginName is written to the activity field before validation, so it holds this
                // input even when a check rejects it.
                activity.loginName = DialogHelper.getText(activity.loginAccountEdit);
                inputPassword = activity.loginPwdEdit.getText().toString();
                activity.updateLoginType(activity.loginName);
                if (activity.loginType == 1) {
                    if (!ValidatorUtil.isPhone(activity.loginName)) {
                        ToastUtil.toastShortMessage("请输入正确手机号码！");
                        return;
                    }
                } else if (activity.loginType == 2 && !ValidatorUtil.isEmail(activity.loginName)) {
                    ToastUtil.toastShortMessage("请输入正确邮箱地址！");
                    return;
                }
                if (TextUtils.isEmpty(activity.serviceId)) {
                    ToastUtil.toastShortMessage("请先选择服务器ID！");
                    return;
                } else {
                    // Length must be 6 to 20 inclusive: a 5-character password is rejected and a
                    // 20-character one passes. The password is not trimmed on this path.
                    if (inputPassword.length() < 6 || inputPassword.length() > 20) {
                        ToastUtil.toastShortMessage(activity.getString(R.string.register_password_tip));
                        return;
                    }
                    // The progress dialog is shown before the request is built, and this method
                    // never dismisses it.
                    NetUtil.showProgressDialog(activity, activity.getString(R.string.logining), false);
                    BaseRequestBean loginParams = new BaseRequestBean();
                    loginParams.addParams("userName", activity.loginName);
                    loginParams.addParams("type", DialogHelper.toTypeParam(activity.loginType));
                    loginParams.addParams("serverId", activity.serviceId);
                    loginParams.addParams("password", inputPassword);
                    loginParams.addParams("deviceId", DeviceUtils.getDeviceId(activity));
                    loginParams.addParams("loginDeviceType", DeviceUtils.getLoginDeviceType(activity));
                    HttpClient.secureLogin(loginParams, activity, 10003);
                    return;
                }
            // Code login runs the same account checks as case 15, then requires a non-empty code,
            // then a server id. No length limit applies to the code here.
            case 16:
                activity.loginName = DialogHelper.getText(activity.loginCodeAccountEdit);
                registerNum = DialogHelper.getText(activity.loginCodeEdit);
                activity.updateLoginType(activity.loginName);
                if (activity.loginType == 1) {
                    if (!ValidatorUtil.isPhone(activity.loginName)) {
                        ToastUtil.toastShortMessage("请输入正确手机号码！");
                        return;
                    }
                } else if (activity.loginType == 2 && !ValidatorUtil.isEmail(activity.loginName)) {
                    ToastUtil.toastShortMessage("请输入正确邮箱地址！");
                    return;
                }
                if (TextUtils.isEmpty(registerNum)) {
                    ToastUtil.toastShortMessage("请输入正确验证码");
                    return;
                }
                if (TextUtils.isEmpty(activity.serviceId)) {
                    ToastUtil.toastShortMessage("请先选择服务器ID！");
                    return;
                }
                BaseRequestBean loginParams2 = new BaseRequestBean();
                loginParams2.addParams("userName", activity.loginName);
                loginParams2.addParams("code", activity.loginCodeEdit.getText().toString().trim());
                // Any loginType other than 1 sends "2", whereas case 15 converts loginType through
                // DialogHelper.toTypeParam.
                loginParams2.addParams("type", activity.loginType == 1 ? "1" : emailType);
                loginParams2.addParams("serverId", activity.serviceId);
                loginParams2.addParams("deviceId", DeviceUtils.getDeviceId(activity));
                loginParams2.addParams("loginDeviceType", DeviceUtils.getLoginDeviceType(activity));
                NetUtil.showProgressDialog(activity, "登陆中...", false);
                HttpClient.secureLogin(loginParams2, activity, 10003);
                return;
            // Registration, reached by every actionType not listed above. Checks stop at the first
            // failure: account format, code length 1 to 6, AppHelper.isValidPassword on the
            // trimmed password, then the agreement checkbox.
            default:
                String account = DialogHelper.getText(activity.regAccountEdit);
                inputNum = DialogHelper.getText(activity.regCodeEdit);
                String password = activity.regPwdEdit.getText().toString().trim();
                activity.updateLoginType(account);
                if (activity.loginType == 1) {
                    if (!ValidatorUtil.isPhone(account)) {
                        ToastUtil.toastShortMessage("请输入正确手机号码！");
                        return;
                    }
                } else if (activity.loginType == 2 && !ValidatorUtil.isEmail(account)) {
                    ToastUtil.toastShortMessage("请输入正确邮箱地址！");
                    return;
                }
                // An empty code or one of 7 or more characters is rejected; for example, "123456"
                // passes and "1234567" fails.
                if (inputNum.length() <= 0 || inputNum.length() > 6) {
                    ToastUtil.toastShortMessage(activity.getString(R.string.register_code_tip));
                    return;
                }
                if (!AppHelper.isValidPassword(password)) {
                    ToastUtil.toastShortMessage(activity.getString(R.string.register_password_tip));
                    return;
                }
                if (!activity.agreeCheck.isChecked()) {
                    ToastUtil.toastShortMessage("请阅读并同意服务条款和隐私政策");
                    return;
                }
                // nextInt(999999) yields 0 to 999998, and %06d pads with zeros, so a draw of 42
                // gives the suffix 000042.
                String nickName = "用户" + String.format("%06d", new Random().nextInt(999999));
                BaseRequestBean registerParams = new BaseRequestBean();
                registerParams.addParams("type", activity.loginType == 1 ? "1" : emailType);
                // The account, password and code are read again from their fields and trimmed,
                // rather than reusing the locals above.
                registerParams.addParams("userName", activity.regAccountEdit.getText().toString().trim());
                registerParams.addParams("nickName", nickName);
                registerParams.addParams("serverId", activity.serviceId);
                registerParams.addParams("password", activity.regPwdEdit.getText().toString().trim());
                registerParams.addParams("code", activity.regCodeEdit.getText().toString().trim());
                NetUtil.showProgressDialog(activity, "", false);
                HttpClient.register(registerParams, activity, 10002);
                return;
        }
    }
}
