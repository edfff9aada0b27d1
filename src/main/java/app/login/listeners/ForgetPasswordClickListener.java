/*
 * Drives the buttons of the forgot-password screen by action code. 0 and 1 both close it, 2 opens
 * server-ID selection, and 3 and 4 toggle password visibility. 5 requests a verification code, and
 * any other value validates the form and submits a reset. The activity's mode field, which
 * ForgetPasswordTextWatcher sets from the account text, picks phone (1) or email (2) both for the
 * code request and for account validation.
 */
package app.login.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.account.AccountCache;
import app.dialog3.NetUtil;
import app.helper.DialogHelper;
import app.session.CallbackDispatcher;
import app.storage.AppHelper;
import app.validation.ValidatorUtil;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.calviro.im.login.newui.NewForgetPasswordActivity;
import com.calviro.im.login.newui.ServerIdSelectActivityNew;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.regex.Pattern;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final NewForgetPasswordActivity activity;

    public ForgetPasswordClickListener(NewForgetPasswordActivity newForgetPasswordActivity, int action) {
        this.action = action;
        this.activity = newForgetPasswordActivity;
    }

    @Override
    public final void onClick(View v) {

        switch(action){
            case 0: {
                NewForgetPasswordActivity current = activity;
                Pattern phonePattern = NewForgetPasswordActivity.PHONE_PATTERN;
                current.finish();
                break;
            }
            case 1: {
                NewForgetPasswordActivity current = activity;
                Pattern phonePattern = NewForgetPasswordActivity.PHONE_PATTERN;
                current.finish();
                break;
            }
            case 2: {
                NewForgetPasswordActivity current = activity;
                Pattern phonePattern = NewForgetPasswordActivity.PHONE_PATTERN;
                // The dispatcher wraps this activity, and storing it below replaces any callback
                // held in the static field before.
                CallbackDispatcher dispatcher = new CallbackDispatcher(current, 20);
                ResultCallback previous = ServerIdSelectActivityNew.pendingCallback;
                Intent intent = new Intent(current, ServerIdSelectActivityNew.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                current.startActivity(intent);
                // The static field is written just after startActivity. This click runs on the
                // main thread, so the new screen cannot be created before this method returns, and
                // it sees the new value.
                ServerIdSelectActivityNew.pendingCallback = dispatcher;
                break;
            }
            case 3: {
                NewForgetPasswordActivity current = activity;
                // The clicked view is cast to ImageView, so this action must be bound to the
                // visibility icon.
                current.togglePasswordVisibility(current.newPasswordInput, (ImageView)v);
                break;
            }

            case 4: {
                NewForgetPasswordActivity current = activity;
                current.togglePasswordVisibility(current.confirmPasswordInput, (ImageView)v);
                break;
            }
            case 5: {
                NewForgetPasswordActivity current = activity;
                // The mode is passed as the code type, using the same values 1 and 2 that the
                // submit checks treat as phone and email.
                AccountCache.sendCode(current, DialogHelper.getText(current.accountInput), current.mode, current.getCodeButton);
                break;
            }

            default: {
                NewForgetPasswordActivity current = activity;
                String account = DialogHelper.getText(current.accountInput);
                String code = DialogHelper.getText(current.codeInput);
                String newPassword = current.newPasswordInput.getText().toString();
                String confirmPassword = current.confirmPasswordInput.getText().toString();
                // Mode 1 requires a phone number and mode 2 an email. Any other mode skips the
                // account format check.
                if(current.mode == 1 && !ValidatorUtil.isPhone(account)){
                    ToastUtil.toastShortMessage("请输入正确手机号码！");
                    return;
                }

                if(current.mode == 2 && !ValidatorUtil.isEmail(account)){
                    ToastUtil.toastShortMessage("请输入正确邮箱地址！");
                    return;
                }

                // The code must be non-empty and at most six characters long. "123456" passes,
                // while "1234567" falls through to the last toast. Shorter codes are not rejected
                // here.
                if(!TextUtils.isEmpty(code) && code.length() <= 6){
                    if(!AppHelper.isValidPassword(newPassword)){
                        ToastUtil.toastShortMessage(current.getString(R.string.register_password_tip));
                        return;
                    }

                    if(!newPassword.equals(confirmPassword)){
                        ToastUtil.toastShortMessage("两次输入的密码不一致");
                        return;
                    }

                    // The server ID is checked last, after both password checks, so a missing ID
                    // is reported only once the rest of the form is valid.
                    if(!TextUtils.isEmpty(current.serverId)){
                        BaseRequestBean bean = new BaseRequestBean();
                        // The account and the code are trimmed, but the password goes exactly as
                        // typed.
                        bean.addParams("userName", current.accountInput.getText().toString().trim());
                        bean.addParams("password", current.newPasswordInput.getText().toString());
                        bean.addParams("serverId", current.serverId);
                        bean.addParams("code", current.codeInput.getText().toString().trim());
                        NetUtil.showProgressDialog(current, "", false);
                        HttpClient.resetPassword(bean, current, 10043);
                    }else {
                        ToastUtil.toastShortMessage("请输入服务器ID！");
                    }
                }else {
                    ToastUtil.toastShortMessage("请输入正确验证码");
                }
            }
        }
    }
}
