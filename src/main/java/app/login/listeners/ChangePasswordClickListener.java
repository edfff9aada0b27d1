/*
 * Drives the buttons of the change-password screen, one instance per button, chosen by action
 * code. 0 closes the screen, and 1 and 2 toggle visibility of the new and confirm password fields.
 * 3 requests a verification code, and any other value validates the form and submits a password
 * reset. Submission reads every input from the activity and sends it through
 * HttpClient.resetPassword, with the activity passed as the receiver of the response.
 */
package app.login.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.account.AccountCache;
import app.dialog3.NetUtil;
import app.helper.DialogHelper;
import app.storage.AppHelper;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.calviro.im.login.newui.NewChangePasswordActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public final class ChangePasswordClickListener implements View.OnClickListener {
    public final int action;
    public final NewChangePasswordActivity activity;

    public ChangePasswordClickListener(NewChangePasswordActivity newChangePasswordActivity, int action) {
        this.action = action;
        this.activity = newChangePasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        switch(action){
            case 0:
                NewChangePasswordActivity closingActivity = activity;
                int flag = NewChangePasswordActivity.STATE_DEFAULT;
                closingActivity.finish();

                break;

            case 1:
                NewChangePasswordActivity passwordActivity = activity;
                // The clicked view is cast to ImageView, so this action must be bound to the
                // visibility icon itself.
                passwordActivity.togglePasswordVisibility(passwordActivity.newPasswordInput, (ImageView)v);

                break;
            case 2:
                NewChangePasswordActivity confirmActivity = activity;
                confirmActivity.togglePasswordVisibility(confirmActivity.confirmPasswordInput, (ImageView)v);

                break;
            case 3:
                NewChangePasswordActivity codeActivity = activity;
                String target = codeActivity.verifyTarget;
                // Only a verifyType of 1 maps to code type 1. Any other value, such as 0 or 2,
                // requests type 2.
                int codeType = codeActivity.verifyType != 1 ? 2 : 1;
                AccountCache.sendCode(codeActivity, target, codeType, codeActivity.getCodeButton);
                break;
            default:
                NewChangePasswordActivity submitActivity = activity;
                String code = DialogHelper.getText(submitActivity.codeInput);
                String newPassword = submitActivity.newPasswordInput.getText().toString();
                String confirmPassword = submitActivity.confirmPasswordInput.getText().toString();
                // The checks run in order and stop at the first failure: an empty code, then the
                // password rules, then a mismatch between the two password fields. Each failure
                // shows its own toast.
                if(TextUtils.isEmpty(code)){
                    ToastUtil.toastShortMessage("请输入验证码");
                }else if(!AppHelper.isValidPassword(newPassword)){
                    ToastUtil.toastShortMessage(submitActivity.getString(R.string.register_password_tip));
                }else if(!newPassword.equals(confirmPassword)){
                    ToastUtil.toastShortMessage("两次输入的密码不一致");
                }else {
                    BaseRequestBean bean = new BaseRequestBean();
                    // The username is the stored verifyTarget the code was sent to, not a typed
                    // field. The code is trimmed, but the password is sent exactly as typed.
                    bean.addParams("userName", submitActivity.verifyTarget);
                    bean.addParams("password", submitActivity.newPasswordInput.getText().toString());
                    bean.addParams("code", submitActivity.codeInput.getText().toString().trim());
                    // The progress dialog cannot be cancelled and is shown before the request
                    // starts.
                    NetUtil.showProgressDialog(submitActivity, "", false);
                    HttpClient.resetPassword(bean, submitActivity, 10043);
                }

                break;
        }
    }
}
