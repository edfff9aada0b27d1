/*
 * Lets a user reset a password with an account, a verification code and a new password entered
 * twice. onCreate binds the views and shows the server ID read from AccountCache. It then routes
 * each click and text change to ForgetPasswordClickListener or ForgetPasswordTextWatcher, each
 * built with this activity and a distinct integer, so those classes act through the public fields
 * here. updatePasswordMatchHint compares the two password fields to set the confirm hint. On
 * result tag 10043 the server ID is written back to AccountCache before the screen closes, while
 * failures toast the server message and onComplete dismisses the progress dialog.
 */
package com.calviro.im.login.newui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpInterface;
import com.chen.apilibrary.widget.CountdownTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;

import app.account.AccountCache;

import java.util.regex.Pattern;

import app.login.listeners.ForgetPasswordClickListener;

import app.login.listeners.ForgetPasswordTextWatcher;

import app.dialog3.NetUtil;

public class NewForgetPasswordActivity extends BaseLightActivity implements HttpInterface {
    /**
     * Matches text that starts with 1, then a digit from 3 to 9, then any number of digits.
     * "13800" and "13" match, but "12345" does not, and the length is not limited.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d*$");
    /**
     * Matches any text holding an @ or an ASCII letter anywhere. For example, "a1" and "x@y"
     * match, but "12345" does not.
     */
    public static final Pattern ACCOUNT_PATTERN = Pattern.compile(".*[@a-zA-Z].*");

    public EditText accountInput;
    public EditText codeInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public ImageView accountIcon;
    public TextView strengthHint;
    public TextView confirmHint;
    public CountdownTextView getCodeButton;
    public TextView serviceIdText;
    public View strengthBar;

    /**
     * Starts from the cached service ID and is saved back to AccountCache only when the request
     * succeeds with tag 10043. refreshServiceIdText has to run after any change so the label stays
     * in step.
     */
    public String serverId;

    public int mode = 1;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_new);

        // Immersive status bar setup
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarView(findViewById(R.id.status_bar_view));
        immersionBar.navigationBarColor(R.color.auth_bg_0);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();

        // View initialization
        accountInput = findViewById(R.id.et_account);
        codeInput = findViewById(R.id.et_code);
        newPasswordInput = findViewById(R.id.et_new_pwd);
        confirmPasswordInput = findViewById(R.id.et_confirm_pwd);
        accountIcon = findViewById(R.id.iv_account_icon);
        getCodeButton = findViewById(R.id.tv_get_code);

        strengthBar = findViewById(R.id.strength_bar);
        strengthHint = findViewById(R.id.tv_strength_hint);
        confirmHint = findViewById(R.id.tv_confirm_hint);
        serviceIdText = findViewById(R.id.tv_service_id);

        TitleBarLayout titleBar = findViewById(R.id.title_bar);
        titleBar.setOnLeftClickListener(new ForgetPasswordClickListener(this, 0));

        // UI Events
        findViewById(R.id.tv_back_to_login).setOnClickListener(new ForgetPasswordClickListener(this, 1));

        // Service ID
        serverId = AccountCache.getServiceId();
        // Called once here so the label shows the cached value before any click.
        refreshServiceIdText();
        serviceIdText.setOnClickListener(new ForgetPasswordClickListener(this, 2));

        // Account input change
        accountInput.addTextChangedListener(new ForgetPasswordTextWatcher(this, 0));

        // Eye buttons
        findViewById(R.id.btn_eye_new).setOnClickListener(new ForgetPasswordClickListener(this, 3));
        findViewById(R.id.btn_eye_confirm).setOnClickListener(new ForgetPasswordClickListener(this, 4));

        // Send code
        getCodeButton.setOnClickListener(new ForgetPasswordClickListener(this, 5));

        // Submit
        findViewById(R.id.btn_submit).setOnClickListener(new ForgetPasswordClickListener(this, 6));

        // Password strength watcher
        newPasswordInput.addTextChangedListener(new ForgetPasswordTextWatcher(this, 1));
        confirmPasswordInput.addTextChangedListener(new ForgetPasswordTextWatcher(this, 2));
    }

    /**
     * An empty or null ID shows the selection prompt. Otherwise the ID follows the label, so "42"
     * gives "服务器ID:42".
     */
    public final void refreshServiceIdText() {
        String txt = TextUtils.isEmpty(serverId) ? "选择服务器ID" : "服务器ID:" + serverId;
        serviceIdText.setText(txt);
    }

    /**
     * Only the exact hidden type TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD switches to
     * visible, with the accent tint, and any other type goes back to hidden with the auth_txt_3
     * tint. The caret end is saved and restored because changing the input type can move it.
     */
    public final void togglePasswordVisibility(EditText input, ImageView icon) {
        int end = input.getSelectionEnd();
        if (input.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            icon.setColorFilter(ContextCompat.getColor(this, R.color.auth_accent));
        } else {
            input.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            icon.setColorFilter(ContextCompat.getColor(this, R.color.auth_txt_3));
        }
        input.setSelection(end);
    }

    

    /**
     * An empty confirm field clears the hint text but keeps its last colour. Otherwise the two
     * texts are compared exactly. "abc1" against "abc" shows the mismatch message in the error
     * colour, while "abc1" against "abc1" shows the check mark in the good colour.
     */
    public static void updatePasswordMatchHint(NewForgetPasswordActivity newForgetPasswordActivity) {
        Context ctx=newForgetPasswordActivity;
        String pwd = newForgetPasswordActivity.newPasswordInput.getText().toString();
        String confirm = newForgetPasswordActivity.confirmPasswordInput.getText().toString();
        if (confirm.isEmpty()) newForgetPasswordActivity.confirmHint.setText("");
        else if (pwd.equals(confirm)) {
            newForgetPasswordActivity.confirmHint.setText("✓ 两次输入一致");
            newForgetPasswordActivity.confirmHint.setTextColor(ContextCompat.getColor(ctx, R.color.auth_good));
        } else {
            newForgetPasswordActivity.confirmHint.setText("两次输入不一致");
            newForgetPasswordActivity.confirmHint.setTextColor(ContextCompat.getColor(ctx, R.color.auth_err));
        }
    }

    @Override
    public final void onSuccess(int serviceTag, BaseResponseData responseData) {
        // Any other tag is ignored. The server ID is persisted only on this path, so a failed
        // request leaves the cached value unchanged.
        if (serviceTag == 10043) {
            AccountCache.saveServiceId(serverId);
            ToastUtil.toastShortMessage("设置成功，返回登陆");
            finish();
        }
    }

    @Override
    public final void onFailure(int serviceTag, String errorMsg) {
        ToastUtil.toastShortMessage(errorMsg);
    }

    @Override
    public final void onComplete() {
        // Neither onSuccess nor onFailure closes the progress dialog, so it is dismissed here.
        NetUtil.dismissProgressDialog();
    }
}
