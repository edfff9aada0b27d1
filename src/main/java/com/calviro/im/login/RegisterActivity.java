/*
 * Drives the sign-up screen. The user chooses phone or email as the account type, requests a
 * verification code, then submits account, code, password and server ID. Tapping the code link
 * validates the account, sends a code request tagged 10000 and starts a resend timer. Tapping next
 * checks the fields in a fixed order and only then starts a captcha, whose callback takes over.
 * Network results return through the HttpInterface methods keyed by request type, and type 10002
 * caches the server ID read at submit time and closes the screen.
 */
package com.calviro.im.login;

import app.click.ClickDispatcher2;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.helper.DialogHelper;

import com.alibaba.fastjson.JSON;
import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.google.zxing.integration.android.IntentIntegrator;
import com.calviro.im.login.serverid.ServerIdSelectActivity;
import com.calviro.im.widget.ClearableEditTextWithIcon;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.account.AccountCache;

import app.storage.AppHelper;

import app.captcha.CaptchaHelper;

import app.login.ui.EditTextWatcher;
import app.login.ui.ResendCodeTimer;

import app.dialog3.NetUtil;

import app.push.dispatch.CallbackDispatcher;


import app.validation.ValidatorUtil;

/**
 * 注册页
 */
public class RegisterActivity extends BaseLightActivity implements View.OnKeyListener, View.OnClickListener, HttpInterface {

    public static final int REQUEST_MAIN = 0;
    public TitleBarLayout titleBar;
    public ClearableEditTextWithIcon accountEdit;
    public ClearableEditTextWithIcon passwordEdit;
    public ClearableEditTextWithIcon codeEdit;
    // 发送中，阻止重复点击
    public boolean codeSending = false;

    public TextView getCodeText;

    public ClearableEditTextWithIcon serviceIdEdit;
    public TextView scanText;
    /**
     * Copied from the server ID field on each submit attempt, so onSuccess saves the value read at
     * the last submit rather than whatever the field holds later.
     */
    public String serviceId;
    public TextView phoneTypeText;
    public TextView emailTypeText;
    public TextView goLoginText;
    public TextView phonePrefixText;

    /**
     * 1 is phone and 2 is email everywhere in this class: the value drives the hint, the prefix,
     * validation and the type parameter of the code request.
     */
    public int accountType = 1; // 默认手机号

    /**
     * One watcher instance is shared by the account, password and code fields.
     */
    public final EditTextWatcher textWatcher = new EditTextWatcher(1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("注册", ITitleBarLayout.Position.MIDDLE);
        titleBar.getLeftGroup().setOnClickListener(new ClickDispatcher2(this, 12));

        accountEdit = findViewById(R.id.edit_register_account);
        codeEdit = findViewById(R.id.edit_register_code);
        passwordEdit = findViewById(R.id.edit_register_password);
        ClearableEditTextWithIcon nicknameEdit = findViewById(R.id.edit_register_nickname);
        phoneTypeText = findViewById(R.id.tv_type_phone);
        emailTypeText = findViewById(R.id.tv_type_email);
        goLoginText = findViewById(R.id.tv_go_login);
        phonePrefixText = findViewById(R.id.tv_phone_prefix);
        TextView versionText = findViewById(R.id.tv_version);
        versionText.setText("版本号：1.0.2026082217");
        serviceIdEdit = findViewById(R.id.edit_login_service_id);
        scanText = findViewById(R.id.scan);
        getCodeText = findViewById(R.id.tv_get_code);

        InputFilter[] filters = new InputFilter[1];
        // 用户名长度限制32
        filters[0] = new InputFilter.LengthFilter(32);
        accountEdit.setFilters(filters);
        // The same 32-character filter array is reused for the password field.
        passwordEdit.setFilters(filters);
        // The code field accepts at most 6 characters, which is also the upper bound the submit
        // check allows.
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        accountEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
        accountEdit.setOnKeyListener(this);

        TextView next = findViewById(R.id.btn_register_next);
        next.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        phoneTypeText.setOnClickListener(this);
        emailTypeText.setOnClickListener(this);
        goLoginText.setOnClickListener(this);
        scanText.setOnClickListener(this);

        // The cached server ID is used only while the field is still empty, so any text already in
        // it is kept.
        if(TextUtils.isEmpty(serviceIdEdit.getText().toString())) {
            serviceIdEdit.setText(AccountCache.getServiceId());
        }

        // 默认手机号选中
        setAccountType(1);
    }

    /**
     * The chosen tab is drawn in text_1 and the other in text_3, and the phone prefix is shown
     * only for phone. Any value other than 1 or 2 greys both tabs, hides the prefix and shows the
     * email hint.
     */
    public final void setAccountType(int type) {
        accountType = type;
        phoneTypeText.setTextColor(ContextCompat.getColor(this, type == 1 ? R.color.text_1 : R.color.text_3));
        emailTypeText.setTextColor(ContextCompat.getColor(this, type == 2 ? R.color.text_1 : R.color.text_3));
        accountEdit.setHint(type == 1 ? "请输入手机号" : "请输入邮箱");
        phonePrefixText.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks the account text against the current type, showing a toast and returning false on a
     * mismatch. For a type other than 1 or 2 neither check runs, and the result is true.
     */
    public final boolean validateAccount() {
        String account = DialogHelper.getText(accountEdit);
        if (accountType == 1 && !ValidatorUtil.isPhone(account)) {
            ToastUtil.toastShortMessage("请输入正确手机号码！");
            return false;
        }
        if (accountType == 2 && !ValidatorUtil.isEmail(account)) {
            ToastUtil.toastShortMessage("请输入正确邮箱地址！");
            return false;
        }
        return true;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event to the field's default handling.
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code is handled, and only with RESULT_OK; a cancelled scan
        // leaves the server ID field unchanged.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {// 扫描二维码/条码回传
            if (resultCode == RESULT_OK) {
                String content = (String) data.getSerializableExtra("SCAN_RESULT");
                serviceIdEdit.setText(content);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register_next) {
            // Submit checks run in order: account, code length from 1 to 6, password rule,
            // non-empty server ID. The first failure shows a toast and stops.
            if (!validateAccount()) return;
            String code = DialogHelper.getText(codeEdit);
            serviceId = DialogHelper.getText(serviceIdEdit);

            // An empty code (length 0) goes to the else branch and shows the code tip, so the
            // password and server ID checks never run.
            if (code.length() > 0 && code.length() <= 6) {
                String password = passwordEdit.getText().toString().trim();
                if (!AppHelper.isValidPassword(password)) {
                    ToastUtil.toastShortMessage(getResources().getString(R.string.register_password_tip));
                    return;
                }

                if (TextUtils.isEmpty(serviceId)) {
                    ToastUtil.toastShortMessage("请输入服务器ID！");
                    return;
                }

                // Nothing is sent from this method; what follows the captcha is left to the
                // callback.
                CaptchaHelper.startCaptcha(this, new CallbackDispatcher(this, 19));
            } else {
                ToastUtil.toastShortMessage(getResources().getString(R.string.register_code_tip));
            }

        } else if (v.getId() == R.id.scan) {
            ServerIdSelectActivity.start(this, new app.session.CallbackDispatcher(this, 16));
        } else if (v.getId() == R.id.tv_type_phone) {
            setAccountType(1);
        } else if (v.getId() == R.id.tv_type_email) {
            setAccountType(2);
        } else if (v.getId() == R.id.tv_get_code) {
            // A send still marked pending, or an invalid account, stops the tap before any dialog
            // is shown.
            if (codeSending || !validateAccount()) return;
            String account = DialogHelper.getText(accountEdit);
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.addParams("number",account);
            // Type is sent as the string "1" or "2"; any accountType other than 1 becomes "2".
            baseRequestBean.addParams("type",accountType == 1 ? "1":"2");
            NetUtil.showProgressDialog(this, "", false);
            // 10000 is the request type that onSuccess and onFailure receive for this call.
            HttpClient.sendCode(baseRequestBean, this, 10000);
            // Set right after the send, so later taps are rejected by the check above.
            codeSending = true;
            ResendCodeTimer resendCodeTimer = new ResendCodeTimer(this, 2);
            resendCodeTimer.start();
        } else if (v.getId() == R.id.tv_go_login) {
            finish();
        }
    }

    @Override
    public final void onSuccess(int requestType, BaseResponseData response) {
        // For the code request only a success toast is shown. For 10002 the server ID from the
        // last submit is cached and the screen finishes.
        if (requestType == 10000) {
            JSON.parseObject(JSON.toJSONString(response.getData()));
            ToastUtil.toastShortMessage("发送成功");
        } else if (requestType == 10002) {
            AccountCache.saveServiceId(serviceId);
            ToastUtil.toastShortMessage("注册成功");
            finish();
        }
        // Runs for every request type, so the server message follows any type-specific toast.
        ToastUtil.toastShortMessage(response.getMsg());
    }

    @Override
    public final void onFailure(int requestType, String errorMsg) {
        // Every failure, whatever its request type, just shows the error text.
        ToastUtil.toastShortMessage(errorMsg);
    }

    @Override
    public final void onComplete() {

    }
}
