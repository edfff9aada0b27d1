/*
 * Lets the user change, or bind for the first time, the account's phone number or email, chosen by
 * the "email" intent extra. onCreate sets the mode and reads the stored value of that kind; an
 * empty value switches to binding mode, where the old-account row is replaced by a code row for
 * the other contact kind. Each of the three send-code buttons posts a sendCode request tagged
 * 10000 and locks itself with a counting flag while a ResendCodeTimer runs. The submit button
 * validates the input and starts a captcha, and onSuccess treats request 10003 as the end of the
 * session and returns to login.
 */
package com.calviro.im.profile;

import app.click.ActivityTextWatcher;
import app.click.ClickDispatcher2;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helper.DialogHelper;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.widget.ClearableEditTextWithIcon;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.account.AccountCache;

import app.validation.ValidatorUtil;

import app.push.dispatch.CallbackDispatcher;

import app.captcha.CaptchaHelper;

import app.dialog3.NetUtil;

import app.callback.ResendCodeTimer;

import app.storage.AppHelper;

public class ChangePhoneActivity extends BaseLightActivity implements View.OnKeyListener, View.OnClickListener, HttpInterface {

    public TitleBarLayout titleBar;
    public ClearableEditTextWithIcon phoneEdit;
    public ClearableEditTextWithIcon codeEdit;
    public ClearableEditTextWithIcon oldCodeEdit;
    public TextView getCodeButton;
    public TextView loginButton;
    /**
     * Passed to ResendCodeTimer for the new-account button; the old and current buttons pass 1 and
     * 2.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Each flag blocks a second send from its button; it is set as soon as the request is posted,
     * before any reply arrives.
     */
    public boolean newCodeCounting = false;
    public boolean oldCodeCounting = false;
    public boolean currCodeCounting = false;
    public ClearableEditTextWithIcon currCodeEdit;
    public TextView getCurrCodeButton;
    public LinearLayout currCodeLayout;
    public LinearLayout oldPhoneLayout;
    public TextView getOldCodeButton;
    public TextView oldPhoneText;
    /**
     * Existing value of the kind being changed, e.g. the phone number in mode 1; empty means
     * nothing is bound yet.
     */
    public String oldAccount = "";
    /**
     * Existing value of the other kind, e.g. the email in mode 1; binding mode sends its extra
     * code here.
     */
    public String currAccount = "";
    public boolean isBinding = false;
    /**
     * 1 edits the phone number and 2 the email; it picks the hints, titles, validators and request
     * type throughout.
     */
    public int changeMode = 1;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        Intent intent = getIntent();
        // A missing extra defaults to false, giving phone mode.
        changeMode = intent.getBooleanExtra("email",false)?2:1;
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(changeMode==1?"修改手机号":"修改邮箱", ITitleBarLayout.Position.MIDDLE);
        titleBar.getLeftGroup().setOnClickListener(new ClickDispatcher2(this,19));
        phoneEdit = findViewById(R.id.edit_login_account);
        codeEdit = findViewById(R.id.edit_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        oldPhoneLayout = findViewById(R.id.ll_old_phone);
        getOldCodeButton = findViewById(R.id.tv_get_old_code);
        oldPhoneText = findViewById(R.id.tv_old_phone);
        oldCodeEdit = findViewById(R.id.edit_old_code);
        oldCodeEdit.setIconResource(R.mipmap.input_icon_code_0);
        phoneEdit.setIconResource(R.mipmap.input_icon_phone_0);
        codeEdit.setIconResource(R.mipmap.input_icon_code_0);
        InputFilter[] phoneFilters = new InputFilter[1];
        // Caps input at 32 characters for the phone or email and at 6 for the code; the old and
        // current code fields get no filter here.
        phoneFilters[0] = new InputFilter.LengthFilter(32);
        phoneEdit.setFilters(phoneFilters);
        InputFilter[] codeFilters = new InputFilter[1];
        codeFilters[0] = new InputFilter.LengthFilter(6);
        codeEdit.setFilters(codeFilters);
        phoneEdit.addTextChangedListener(inputWatcher);
        codeEdit.addTextChangedListener(inputWatcher);
        codeEdit.setOnKeyListener(this);
        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        getOldCodeButton.setOnClickListener(this);
        currCodeEdit = findViewById(R.id.edit_curr_code);
        getCurrCodeButton = findViewById(R.id.tv_get_curr_code);
        currCodeLayout = findViewById(R.id.ll_curr_code);
        currCodeEdit.setIconResource(R.mipmap.input_icon_code_0);
        getCurrCodeButton.setOnClickListener(this);
        oldAccount = changeMode==1? AccountCache.getPhone():AccountCache.getEmail();
        currAccount = changeMode==1? AccountCache.getEmail():AccountCache.getPhone();
        oldPhoneText.setText(oldAccount);
        // Binding mode is chosen only when the stored value is empty; TextUtils.isEmpty also
        // treats null as empty.
        isBinding = TextUtils.isEmpty(oldAccount);
        phoneEdit.setHint(changeMode==1?"请输入新手机号":"请输入新邮箱");
        codeEdit.setHint(changeMode==1?"请输入新手机号验证码":"请输入新邮箱验证码");
        oldCodeEdit.setHint(changeMode==1?"请输入旧手机号验证码":"请输入旧邮箱验证码");
        if (isBinding) {
            titleBar.setTitle(changeMode==1?"绑定手机":"绑定邮箱", ITitleBarLayout.Position.MIDDLE);
            oldPhoneLayout.setVisibility(View.GONE);
            currCodeLayout.setVisibility(View.VISIBLE);
            // The hint names the other kind, since this code goes to currAccount.
            currCodeEdit.setHint(changeMode==1?"请输入当前邮箱验证码":"请输入当前手机号验证码");
            loginButton.setText("绑定");
        }
    }


    /**
     * ActivityTextWatcher built with this activity and 8, shared by the account and code fields.
     */
    public final ActivityTextWatcher inputWatcher = new ActivityTextWatcher(this, 8);

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event to the view's default handling.
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String type;
        String account;
        switch (id) {
            case R.id.tv_get_code:
                if (!newCodeCounting) {
                    account = DialogHelper.getText(phoneEdit);
                    // Validation follows the mode: phone mode checks only isPhone and email mode
                    // only isEmail, so an email typed in phone mode is rejected here.
                    if (changeMode==1&&!ValidatorUtil.isPhone(account)) {
                        ToastUtil.toastShortMessage("请输入正确手机号码！");
                        return;
                    }
                    if (changeMode==2&&!ValidatorUtil.isEmail(account)) {
                        ToastUtil.toastShortMessage("请输入正确邮箱地址！");
                        return;
                    }
                    account = DialogHelper.getText(phoneEdit);
                    BaseRequestBean mRequestBean = new BaseRequestBean();
                    mRequestBean.addParams("number", account);
                    // Type "1" is sent for a phone and "2" for an email, matching changeMode.
                    mRequestBean.addParams("type",changeMode==1?"1":"2");


                    NetUtil.showProgressDialog(this, "", false);
                    // 10000 tags the request so onSuccess can show the sent message; the progress
                    // dialog is opened just before the call.
                    HttpClient.sendCode(mRequestBean, this, 10000);
                    newCodeCounting = true;
                    new ResendCodeTimer(this, INITIAL_VALUE).start();
                }
                break;
            case R.id.tv_get_old_code:
                if (!oldCodeCounting) {
                    BaseRequestBean mRequestBean = new BaseRequestBean();
                    // There is no input check here because the target is the stored oldAccount; in
                    // binding mode it is empty, but its row is hidden.
                    mRequestBean.addParams("number", oldAccount);
                    mRequestBean.addParams("type", changeMode==1?"1":"2");
                    NetUtil.showProgressDialog(this, "", false);
                    HttpClient.sendCode(mRequestBean, this, 10000);
                    oldCodeCounting = true;
                    new ResendCodeTimer(this, 1).start();
                }
                break;
            case R.id.tv_get_curr_code:
                if (!currCodeCounting) {
                    BaseRequestBean mRequestBean = new BaseRequestBean();
                    mRequestBean.addParams("number", currAccount);
                    // The type is inverted because currAccount is the other kind, e.g. mode 1
                    // sends "2" together with the email.
                    mRequestBean.addParams("type", changeMode==1?"2":"1");
                    NetUtil.showProgressDialog(this, "", false);
                    HttpClient.sendCode(mRequestBean, this, 10000);
                    currCodeCounting = true;
                    new ResendCodeTimer(this, 2).start();
                }
                break;
            case R.id.btn_login:
                account = DialogHelper.getText(phoneEdit);
                if (changeMode==1&&!ValidatorUtil.isPhone(account)) {
                    ToastUtil.toastShortMessage("请输入正确手机号码！");
                    return;
                }
                if (changeMode==2&&!ValidatorUtil.isEmail(account)) {
                    ToastUtil.toastShortMessage("请输入正确邮箱地址！");
                    return;
                }
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.toastShortMessage(changeMode==1?"请输入新手机号验证码":"请输入新邮箱验证码");
                    return;
                }
                // Only a change needs the old-account code; in binding mode its row is hidden and
                // this check is skipped. The same local is reused, so after this block code holds
                // the old code.
                if (!isBinding) {
                    code = oldCodeEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.toastShortMessage(changeMode==1?"请输入旧手机号验证码":"请输入旧邮箱验证码");
                        return;
                    }
                }
                // Submission is handed to CaptchaHelper with a CallbackDispatcher built with 27;
                // this method sends no request itself.
                CaptchaHelper.startCaptcha(this, new CallbackDispatcher(this,27));
                return;
        }
    }

    @Override
    public final void onSuccess(int method, BaseResponseData response) {
        // 10003 marks a completed change or binding: user info and the HTTP token are cleared, the
        // login screen opens with logout set, and this screen closes.
        if (method == 10003) {
            ToastUtil.toastShortMessage(isBinding?"绑定成功，请重新登录":"修改成功，请重新登录");
            UserInfo.getInstance().cleanUserInfo();
            AppHelper.setHttpToken("");
            Bundle bundle = new Bundle();
            bundle.putBoolean("logout",true);
            TUICore.startActivity("NewLoginActivity",bundle);
            finish();
        }
        // Any of the three send-code requests lands here, since all of them use 10000.
        if (method == 10000) {
            ToastUtil.toastShortMessage("发送成功");
        }
    }

    @Override
    public final void onFailure(int method, String errmsg) {
        // Every failed request, whatever its tag, only shows the server's message.
        ToastUtil.toastShortMessage(errmsg);
    }

    @Override
    public final void onComplete() {

    }
}
