/*
 * Shows the step where a new password is entered during a reset. start passes a user name and a
 * reset token as extras, and onCreate reads them into fields. The next button checks both password
 * entries and then starts a captcha, whose callback carries the flow on. Results arrive through
 * HttpInterface, where request type 10043 shows a success toast and closes the screen.
 */
package com.calviro.im.login;

import app.click.ClickDispatcher2;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.helper.DialogHelper;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpInterface;
import com.calviro.im.widget.ClearableEditTextWithIcon;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.storage.AppHelper;

import app.captcha.CaptchaHelper;

import app.report.DispatchCallback;

public class ResetPasswordActivity extends BaseLightActivity implements View.OnKeyListener, View.OnClickListener, HttpInterface {

    public static final int REQUEST_MAIN = 0;
    public static final int DEFAULT_VALUE = 0;
    public TitleBarLayout titleBar;
    public ClearableEditTextWithIcon passwordEdit;
    public ClearableEditTextWithIcon rePasswordEdit;

    public String userName;
    public String resetToken;

    public static void start(BaseLightActivity activity, String userName, String resetToken) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, an instance already in the task is reused and
        // the activities above it are closed, instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("userName", userName);
        intent.putExtra("resetToken", resetToken);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass);

        // Either extra is null when the caller did not supply it.
        userName = getIntent().getStringExtra("userName");
        resetToken = getIntent().getStringExtra("resetToken");

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("重置密码", ITitleBarLayout.Position.MIDDLE);
        titleBar.getLeftGroup().setOnClickListener(new ClickDispatcher2(this, 13));

        passwordEdit = findViewById(R.id.edit_password);
        rePasswordEdit = findViewById(R.id.edit_re_password);

        TextView next = findViewById(R.id.btn_next);
        next.setOnClickListener(this);
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            String password = DialogHelper.getText(passwordEdit);
            String rePassword = DialogHelper.getText(rePasswordEdit);

            // The password rule is checked before the match, so an invalid first entry reports the
            // rule even when the second entry differs.
            if(!AppHelper.isValidPassword(password)){
                ToastUtil.toastShortMessage(this, R.string.register_password_tip);
                return;
            }

            if (!password.equals(rePassword)) {
                ToastUtil.toastShortMessage("两次密码不一致");
                return;
            }

            // Reached only when both checks pass; the request itself is left to the captcha
            // callback.
            CaptchaHelper.startCaptcha(this, new DispatchCallback(this, 22));
        }
    }

    @Override
    public final void onSuccess(int requestType, BaseResponseData response) {
        if (requestType == 10043) {
            ToastUtil.toastShortMessage("密码修改成功");
            finish();
        }
        // Runs after the type-specific toast for every request type, so the server message is
        // shown as well.
        ToastUtil.toastShortMessage(response.getMsg());
    }

    @Override
    public final void onFailure(int requestType, String errorMsg) {
        ToastUtil.toastShortMessage(errorMsg);
    }

    @Override
    public final void onComplete() {

    }
}
