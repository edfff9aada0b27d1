/*
 * Runs the verification-code login screen, opened with an ADD_ACCOUNT extra that controls whether
 * a login also signs in. onCreate caps the account at 32 characters and the code at 6, fills the
 * service id from AccountCache and starts in phone mode. The get-code button validates the
 * account, sends request 10000 and starts a resend timer. The login button validates the account,
 * service id and code, then starts a captcha that continues through CallbackDispatcher. The
 * account and serviceId fields captured on that click are what onSuccess later uses for a 10003
 * response, when it saves a User and, unless addAccount is set, signs in through TUILogin.
 */
package com.calviro.im.login;

import app.click.ActivityTextWatcher;
import app.click.ClickDispatcher2;
import app.account.AccountCache;
import app.captcha.CaptchaHelper;
import app.login.LoginCallback;
import app.login.ui.RememberPassListener;
import app.login.ui.ResendCodeTimer;
import app.report.DispatchCallback;
import app.session.CallbackDispatcher;
import app.storage.AppHelper;
import app.dialog3.NetUtil;
import dispatch.DispatchTask;
import app.helper.DialogHelper;
import app.validation.ValidatorUtil;
import dao.DaoHolder;
import app.helper.DialogHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.bean.LoginBean;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.chen.database.entity.User;
import com.google.zxing.integration.android.IntentIntegrator;
import com.calviro.im.DemoApplication;
import com.calviro.im.TIMAppService;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.login.serverid.ServerIdSelectActivity;
import com.calviro.im.widget.ClearableEditTextWithIcon;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.concurrent.ExecutorService;

/**
 * onKey returns false, so key presses in the code field keep their default handling.
 */
public class LoginByCodeActivity extends BaseLightActivity implements View.OnKeyListener, View.OnClickListener, HttpInterface {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public TitleBarLayout titleBar;
    public TextView emailTab;
    public TextView passwordLoginLink;
    public TextView registerLink;
    public TextView phonePrefix;
    public TextView scanButton;
    public TextView getCodeButton;
    public TextView phoneTab;
    public Switch switchButton;

    public ClearableEditTextWithIcon accountInput;
    public ClearableEditTextWithIcon serviceIdInput;
    public ClearableEditTextWithIcon codeInput;

    /**
     * Set when the login button is clicked. onSuccess reads it for the reset screen, the saved
     * login name and the save task; the get-code branch uses a local of the same name and leaves
     * this field unchanged.
     */
    public String account;
    public String serviceId;
    public DaoHolder accountHelper;
    public LoginBean loginBean;
    public boolean addAccount = false;
    /**
     * While true, get-code taps are ignored. This class sets it to true only right after sending a
     * code.
     */
    public boolean codeSending = false;
    public int loginType = 1;
    public final ActivityTextWatcher textWatcher = new ActivityTextWatcher(this, 5);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_code);

        addAccount = getIntent().getBooleanExtra("ADD_ACCOUNT", false);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("验证码登录", ITitleBarLayout.Position.MIDDLE);
        // Back navigation from the title bar is handled by ClickDispatcher2.
        titleBar.getLeftGroup().setOnClickListener(new ClickDispatcher2(this, 11));

        accountInput = findViewById(R.id.edit_login_account);
        codeInput = findViewById(R.id.edit_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        phoneTab = findViewById(R.id.tv_type_phone);
        emailTab = findViewById(R.id.tv_type_email);
        passwordLoginLink = findViewById(R.id.tv_password_login);
        registerLink = findViewById(R.id.tv_go_register);
        phonePrefix = findViewById(R.id.tv_phone_prefix);

        TextView versionLabel = findViewById(R.id.tv_version);
        versionLabel.setText("版本号：1.0.2026082217");
        serviceIdInput = findViewById(R.id.edit_login_service_id);
        scanButton = findViewById(R.id.scan);
        switchButton = findViewById(R.id.btnSwitch);

        accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        // Typed or pasted codes are cut to 6 characters.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        accountInput.addTextChangedListener(textWatcher);
        codeInput.addTextChangedListener(textWatcher);
        codeInput.setOnKeyListener(this);

        findViewById(R.id.btn_login).setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        phoneTab.setOnClickListener(this);
        emailTab.setOnClickListener(this);
        passwordLoginLink.setOnClickListener(this);
        registerLink.setOnClickListener(this);
        scanButton.setOnClickListener(this);

        if (TextUtils.isEmpty(serviceIdInput.getText().toString())) {
            serviceIdInput.setText(AccountCache.getServiceId());
        }
        // Unlike LoginActivity, this screen attaches RememberPassListener to a Switch, using 1
        // instead of 0.
        switchButton.setOnCheckedChangeListener(new RememberPassListener(1));
        // Always starts in phone mode; the last login type saved in Hawk is not restored here.
        switchLoginType(1);
        accountHelper = new DaoHolder(this);
    }

    /**
     * Same rules as the password screen: only 1 selects phone styling, only 2 highlights the email
     * tab, and any other value shows the email hint with the prefix hidden.
     */
    public final void switchLoginType(int selectedType) {
        loginType = selectedType;

        phoneTab.setTextColor(ContextCompat.getColor(this, (selectedType == 1) ? R.color.text_1 : R.color.text_3));
        emailTab.setTextColor(ContextCompat.getColor(this, (selectedType == 2) ? R.color.text_1 : R.color.text_3));

        String accountPlaceholder = (selectedType == 1) ? "请输入手机号" : "请输入邮箱";
        accountInput.setHint(accountPlaceholder);

        int prefixVisibility = (selectedType == 1) ? View.VISIBLE : View.GONE;
        phonePrefix.setVisibility(prefixVisibility);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both values are stored in fields before validation, so they hold the last
                // attempt even when a check fails.
                account = DialogHelper.getText(accountInput);
                serviceId = DialogHelper.getText(serviceIdInput);

                // The checks run in order: account format for the current type, then a non-empty
                // service id, then a non-blank code. The first failure shows a toast and returns
                // before the captcha starts.
                if (loginType == 1 && !ValidatorUtil.isPhone(account)) {
                    ToastUtil.toastShortMessage("请输入正确手机号码！");
                    return;
                }

                if (loginType == 2 && !ValidatorUtil.isEmail(account)) {
                    ToastUtil.toastShortMessage("请输入正确邮箱地址！");
                    return;
                }

                if (TextUtils.isEmpty(serviceId)) {
                    ToastUtil.toastShortMessage("请输入服务器ID！");
                    return;
                }

                // Trimming makes an all-space code count as empty; no other length or digit check
                // is made here.
                if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请输入正确验证码");
                    return;
                }

                // The captcha starts only after every check has passed. Login continues through
                // CallbackDispatcher.
                CaptchaHelper.startCaptcha(this, new CallbackDispatcher(this, 15));
                break;
            case R.id.tv_password_login:
                // Closes this screen to go back to password login.
                finish();
                break;
            case R.id.tv_get_code:
                // Ignores the tap while a code send is in progress.
                if (codeSending)
                    return;
                String account = DialogHelper.getText(accountInput);

                if (loginType == 1 && !ValidatorUtil.isPhone(account)) {
                    ToastUtil.toastShortMessage("请输入正确手机号码！");
                    return;
                }

                if (loginType == 2 && !ValidatorUtil.isEmail(account)) {
                    ToastUtil.toastShortMessage("请输入正确邮箱地址！");
                    return;
                }
                // Reads the same field again, so the request uses the text that was just
                // validated.
                String number = DialogHelper.getText(accountInput);
                BaseRequestBean requestBean = new BaseRequestBean();
                requestBean.addParams("number", number);
                // type is "1" for phone and "2" for anything else, so the email tab sends "2".
                requestBean.addParams("type", this.loginType == 1 ? "1" : "2");
                // The progress dialog opens before the request and is not dismissed in this
                // method.
                NetUtil.showProgressDialog(this, "", false);
                HttpClient.sendCode(requestBean, this, 10000);
                // The flag is set as soon as the request is issued, before any reply. A failed
                // send goes to onFailure, which leaves it unchanged.
                codeSending = true;
                // ResendCodeTimer starts the countdown right after the send.
                new ResendCodeTimer(this, 1).start();
                break;
            case R.id.tv_go_register:
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.scan:
                // The chosen server id comes back through DispatchCallback.
                ServerIdSelectActivity.start(this, new DispatchCallback(this, 21));
                break;
            case R.id.tv_type_email:
                switchLoginType(2);
                break;
            case R.id.tv_type_phone:
                switchLoginType(1);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == RESULT_OK) {
            String result = (String) data.getSerializableExtra("SCAN_RESULT");
            serviceIdInput.setText(result);
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSuccess(int requestCode, BaseResponseData data) {
        if (requestCode == 10003) {
            // Unlike the password screen, "-999" alone opens the reset screen, even if the reset
            // token is empty, and the typed account is passed along.
            if (data.getCode().equals("-999")) {
                ToastUtil.toastShortMessage(data.getMsg());
                ResetPasswordActivity.start(this, account, data.getResetToken());
            } else {
                // Reparsing through a JSON string turns the untyped payload into a LoginBean.
                loginBean = JSON.parseObject(JSON.toJSONString(data.getData()), LoginBean.class);
                // appId stays 0 when imAppid is null or not numeric, because the parse exception
                // is swallowed.
                int appId = 0;
                try {
                    appId = Integer.parseInt(loginBean.getImAppid());
                } catch (Exception e) {

                }

                // Here the cache writes happen before the User is built, whereas the password
                // screen writes them after queuing the save.
                if (!addAccount) {
                    ToastUtil.toastShortMessage("登录成功");
                    AccountCache.saveServiceId(serviceId);
                    AccountCache.saveImAppId(appId);
                    AppHelper.putFastChatString("KEY_CUSTOM_USER_ID", TextUtils.isEmpty(loginBean.getAppid()) ? "" : loginBean.getAppid());
                }

                User user = new User();
                user.imAppId = appId;

                user.imId = loginBean.getAccid();
                user.imUserSig = loginBean.getToken();

                user.httpToken = loginBean.getAccess_token();
                user.icon = loginBean.getAvatar();
                user.name = loginBean.getNickName();
                user.userId = TextUtils.isEmpty(loginBean.getAppid()) ? "" : loginBean.getAppid();
                user.serviceId = serviceId;
                // The code login stores the account as the login name and an empty password, so no
                // secret is kept.
                user.loginName = account;
                user.loginPassword = "";
                user.loginType = DialogHelper.toLoginType(loginType);

                // Save the account in the background
                DaoHolder saveTask = new DaoHolder(this, user, 21, false);
                ((ExecutorService) accountHelper.executor).execute(new DispatchTask(accountHelper, account, 0, saveTask));

                // Sign-in is skipped when adding an account, so the current session stays active
                // and the new account is only saved.
                if (!addAccount) {
                    String userId = loginBean.getAccid();
                    String userSig = loginBean.getToken();
                    TIMAppService.instance.setLoginState(0);
                    UserInfo.getInstance().setUserId(userId);
                    UserInfo.getInstance().setUserSig(userSig);
                    TUILogin.login(DemoApplication.context, app.config.AppHelper.logIndex, userId, userSig, new TUILoginConfig(), new LoginCallback(this, 3));
                }
            }
        }
        // Runs after sendCode succeeds; it only confirms with a toast and does not reset
        // codeSending.
        if (requestCode == 10000) {
            ToastUtil.toastShortMessage("发送成功");
        }
    }

    @Override
    public final void onFailure(int code, String message) {
        // Any failed request, a code send included, shows only the server's message.
        ToastUtil.toastShortMessage(message);
    }

}
