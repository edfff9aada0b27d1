/*
 * Screen for resetting a forgotten password: the user picks phone or email, requests a
 * verification code, then fills in the code, a new password and a server ID before passing a
 * captcha. Tab clicks go through switchAccountType, which sets accountType; validateAccount and
 * the send-code request both read that field, so the tab state decides how the account is checked
 * and which type is sent. Network results come back through the HttpInterface callbacks keyed by
 * request type, and the serviceId captured on submit is what gets stored when the reset succeeds.
 * The server ID can be prefilled from the cache, typed, or filled from a scan result.
 */
package com.calviro.im.login;

import app.click.ClickDispatcher2;
import app.account.AccountCache;
import app.helper.DialogHelper;
import app.captcha.CaptchaHelper;
import app.dialog3.NetUtil;
import app.login.ui.EditTextWatcher;
import app.login.ui.ResendCodeTimer;
import app.push.dispatch.CallbackDispatcher;
import app.storage.AppHelper;
import app.validation.ValidatorUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.calviro.im.login.serverid.ServerIdSelectActivity;
import com.calviro.im.widget.ClearableEditTextWithIcon;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

/**
 *  忘记密码
 */
public class ForgetPasswordActivity extends BaseLightActivity implements View.OnKeyListener, View.OnClickListener, HttpInterface {

    // 手机/邮箱输入框
    public ClearableEditTextWithIcon accountInput;
    // 验证码输入框
    public ClearableEditTextWithIcon codeInput;
    // 密码输入框
    public ClearableEditTextWithIcon passwordInput;
    public ClearableEditTextWithIcon serviceIdInput;
    public TitleBarLayout titleBar;

    public TextView phonePrefix;
    public TextView emailTypeTab;
    public TextView phoneTypeTab;
    public TextView getCodeButton;



    /**
     * 1 means phone and 2 means email; it changes only through switchAccountType, which onCreate
     * calls with 1 so the screen starts in phone mode.
     */
    public int accountType = 1;

    /**
     * Guards the get-code button: while true, further taps return before any validation or
     * request.
     */
    public boolean isCodeSending = false;
    public static final int INITIAL_CODE = 0;
    /**
     * One watcher instance is attached to the account, password and code fields in onCreate, so
     * all three share it.
     */
    public final EditTextWatcher inputWatcher = new EditTextWatcher(0);
    /**
     * Copied from the server ID field when Next is tapped and read back in onSuccess, so it holds
     * the value that was submitted, not whatever the field shows later.
     */
    public String serviceId;
    /**
     * Recolours both tabs, swaps the hint and toggles the phone prefix; a type other than 1 or 2
     * greys both tabs, shows the email hint and hides the prefix.
     */
    public final void switchAccountType(int type) {
        accountType = type;
        phoneTypeTab.setTextColor(ContextCompat.getColor(this, type == 1 ? R.color.text_1 : R.color.text_3));
        emailTypeTab.setTextColor(ContextCompat.getColor(this, type == 2 ? R.color.text_1 : R.color.text_3));
        accountInput.setHint(type == 1 ? "请输入手机号" : "请输入邮箱");
        phonePrefix.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks the account text against the rule for the current accountType and shows a toast on
     * failure; for any accountType other than 1 or 2 it returns true without checking.
     */
    public final boolean validateAccount() {
        String account = DialogHelper.getText(accountInput);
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("忘记密码", ITitleBarLayout.Position.MIDDLE);
        titleBar.getLeftGroup().setOnClickListener(new ClickDispatcher2(this, 9));
        // 输入框初始化
        accountInput = findViewById(R.id.edit_register_account);
        codeInput = findViewById(R.id.edit_register_code);
        passwordInput = findViewById(R.id.edit_register_password);
        phonePrefix = findViewById(R.id.tv_phone_prefix);

        TextView versionText = findViewById(R.id.tv_version);
        versionText.setText("版本号：1.0.2026082217");

        phoneTypeTab = findViewById(R.id.tv_type_phone);
        emailTypeTab = findViewById(R.id.tv_type_email);
        getCodeButton = findViewById(R.id.tv_get_code);

        // 输入框长度限制
        accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)
        });
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)
        });
        // The 6-character cap on the code lines up with the 1 to 6 length check done when Next is
        // tapped.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)
        });

        accountInput.addTextChangedListener(inputWatcher);
        passwordInput.addTextChangedListener(inputWatcher);
        codeInput.addTextChangedListener(inputWatcher);
        // onKey always returns false, so this listener never consumes a key event.
        accountInput.setOnKeyListener(this);

        findViewById(R.id.btn_register_next).setOnClickListener(this);
        getCodeButton.setOnClickListener(this);

        phoneTypeTab.setOnClickListener(this);
        emailTypeTab.setOnClickListener(this);

        serviceIdInput = findViewById(R.id.edit_login_service_id);
        findViewById(R.id.scan).setOnClickListener(this);
        // The cached server ID is filled in only when the field starts empty, so any text already
        // in the field is kept.
        if (TextUtils.isEmpty(serviceIdInput.getText().toString())) {
            serviceIdInput.setText(AccountCache.getServiceId());
        }

        switchAccountType(1);
    }


    @Override
    public final boolean onKey(View s, int keyCode, KeyEvent event) {
        return false;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a result under the scanner request code with RESULT_OK changes the field; a
        // cancelled scan or any other request code leaves the server ID as it was.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String scanResult = (String) intent.getSerializableExtra(Intents.Scan.RESULT);
                serviceIdInput.setText(scanResult);
            }
        }
    }
    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_type_phone){
            switchAccountType(1);
        }
        else if(id == R.id.tv_type_email){
            switchAccountType(2);
        }
        else if(id == R.id.tv_get_code){
            if(isCodeSending)
                return;
            if(validateAccount()){
                String account = DialogHelper.getText(accountInput);
                BaseRequestBean registerBean = new BaseRequestBean();
                registerBean.addParams("number", account);
                // Any accountType other than 1 is sent as type "2".
                registerBean.addParams("type", accountType == 1 ? "1" : "2");
                NetUtil.showProgressDialog(this, "",false);
                // 10000 is the request type that onSuccess matches to recognise the send-code
                // reply; the progress dialog is shown just before the call.
                HttpClient.sendCode(registerBean,this,10000);
                // Set as soon as the request is issued, before any reply arrives, so a second tap
                // during the wait is ignored.
                isCodeSending = true;
                new ResendCodeTimer(this, 0).start();
            }
        }
        else if(id == R.id.btn_register_next){
            // Checks run in order and stop at the first failure with a toast: account, code
            // length, server ID, then password; only when all pass does the captcha start. For
            // example, code "1234" with an empty server ID stops at the server ID toast.
            if(validateAccount()){
                String code = DialogHelper.getText(codeInput);

                serviceId  = DialogHelper.getText(serviceIdInput);
                // A length of 0 means no code was entered.
                if(code.length() <= 0 ||code.length() > 6 ){
                    ToastUtil.toastShortMessage(getResources().getString(R.string.register_code_tip));
                    return;
                }
                if (TextUtils.isEmpty(serviceId)) {
                    ToastUtil.toastShortMessage("请输入服务器ID！");
                    return;
                }
                // The password is trimmed before AppHelper.isValidPassword judges it, so leading
                // or trailing spaces do not count toward it.
                if (!AppHelper.isValidPassword(passwordInput.getText().toString().trim())) {
                    ToastUtil.toastShortMessage(this, R.string.register_password_tip);
                    return;
                }
                CaptchaHelper.startCaptcha(this, new CallbackDispatcher(this, 17));
            }
        }
        else if (id == R.id.scan) {
            // The scan button opens ServerIdSelectActivity with a callback rather than starting a
            // scanner here; onActivityResult separately handles a result returned under
            // IntentIntegrator.REQUEST_CODE.
            ServerIdSelectActivity.start(this, new app.session.CallbackDispatcher(this, 14));
        }
    }

    @Override
    public final void onSuccess(int type, BaseResponseData obj) {
        // Branches on the request type passed back by HttpClient; after either branch, and for any
        // other type, the server's own message is also toasted at the end.
        if(type == 10000){// 发送验证码
            JSON.parseObject(JSON.toJSONString(obj.getData()));
            ToastUtil.toastShortMessage("发送成功");

        }
        else if(type == 10043){// 忘记密码
            // 保存服务器ID并返回
            AccountCache.saveServiceId(serviceId);
            ToastUtil.toastShortMessage("设置成功，返回登陆");

            // The service ID saved just above is the one captured when Next was tapped; finish()
            // then closes this screen and ends the flow.
            finish();
        }
        ToastUtil.toastShortMessage(obj.getMsg());
    }

    @Override
    public final void onFailure(int code, String msg) {
        // A failure only shows the message; no fields or flags are reset.
        ToastUtil.toastShortMessage(msg);
    }

    /**
     * Left empty, so nothing runs when a request completes.
     */
    @Override
    public final void onComplete() {

    }



}
