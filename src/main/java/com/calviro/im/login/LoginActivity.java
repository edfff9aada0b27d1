/*
 * Runs the password-login screen. onCreate binds the views and restores the last account,
 * password, remember flag and login type from Hawk. On first launch it also opens a server URL
 * dialog. onClick sends each button to another screen, the one-tap phone permission request, the
 * server id picker, or switchLoginType, which keeps loginType and the tab colours, hint and phone
 * prefix in step. Through HttpInterface, a 10003 response either opens password reset or becomes a
 * User saved on accountHelper's executor and, unless addAccount is set, a TUILogin sign-in; a
 * 10000 response only shows a toast.
 */
package com.calviro.im.login;

import app.click.ActivityTextWatcher;
import app.account.AccountCache;
import app.core.IntUtils;
import app.login.LoginCallback;
import app.login.ui.OnePassPermissionCallback;
import app.login.ui.PreMobileListener;
import app.login.ui.RememberPassListener;
import app.push.dispatch.CallbackDispatcher;
import app.storage.AppHelper;
import app.dialog2.ServerUrlDialog2;
import dispatch.DispatchTask;
import dao.DaoHolder;
import app.helper.DialogHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.bean.LoginBean;
import com.chen.apilibrary.http.HttpInterface;
import com.chen.database.entity.User;
import com.google.zxing.integration.android.IntentIntegrator;
import com.netease.nis.quicklogin.QuickLogin;
import com.orhanobut.hawk.Hawk;
import com.calviro.im.DemoApplication;
import com.calviro.im.TIMAppService;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.login.serverid.ServerIdSelectActivity;
import com.calviro.im.widget.ClearableEditTextWithIcon;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;
import com.tencent.qcloud.tuicore.permission.PermissionRequester;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;

import java.util.concurrent.ExecutorService;

/**
 * onKey returns false, so key presses on the password field keep their default handling and this
 * class only reacts to clicks and HTTP callbacks.
 */
public class LoginActivity extends BaseLightActivity implements View.OnKeyListener, View.OnClickListener, HttpInterface {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public TextView phonePrefix;
    public TextView emailTab;
    public ClearableEditTextWithIcon passwordInput;
    public TextView registerLink;
    public TextView codeLoginLink;
    public TextView clearDeviceLink;
    public TextView forgetLink;
    public ClearableEditTextWithIcon accountInput;
    public ClearableEditTextWithIcon serviceIdInput;
    public TextView phoneLoginButton;
    public TextView scanButton;

    public CheckBox rememberPasswordBox;

    /**
     * 1 means phone and 2 means email, matching the checks in switchLoginType; onSuccess converts
     * it with DialogHelper.toLoginType before storing it.
     */
    public int loginType = 1;
    public DaoHolder accountHelper;
    public String serviceId;
    public LoginBean loginBean;
    /**
     * When true, a successful login saves the User record but skips the toast, the Hawk and
     * AccountCache writes and the TUILogin sign-in.
     */
    public boolean addAccount;
    public QuickLogin quickLogin;
    public TextView phoneTab;
    /**
     * One watcher instance is attached to both the account and password inputs.
     */
    public final ActivityTextWatcher textWatcher = new ActivityTextWatcher(this, 4);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Defaults to false when the starting intent has no ADD_ACCOUNT extra.
        addAccount = getIntent().getBooleanExtra("ADD_ACCOUNT", false);
        quickLogin = QuickLogin.getInstance();
        // The instance must be initialised here before prefetchMobileNumber is called further
        // down.
        quickLogin.init(this, "YOUR_QUICKLOGIN_BUSINESS_ID");

        accountInput = findViewById(R.id.edit_login_account);
        passwordInput = findViewById(R.id.edit_login_password);
        registerLink = findViewById(R.id.tv_go_register);
        forgetLink = findViewById(R.id.tv_forget);
        codeLoginLink = findViewById(R.id.tv_code_login);
        clearDeviceLink = findViewById(R.id.tv_clear_device);
        phoneTab = findViewById(R.id.tv_type_phone);
        emailTab = findViewById(R.id.tv_type_email);
        phonePrefix = findViewById(R.id.tv_phone_prefix);
        serviceIdInput = findViewById(R.id.edit_login_service_id);
        phoneLoginButton = findViewById(R.id.btn_phone_number_login);
        scanButton = findViewById(R.id.scan);

        TextView versionLabel = findViewById(R.id.tv_version);
        versionLabel.setText("版本号：1.0.2026082217");

        Switch dualPoleSwitch = findViewById(R.id.btnSwitch);

        // The filters also apply to the setText calls below, so a restored value longer than 32
        // characters is cut to 32.
        accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});

        accountInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        passwordInput.setOnKeyListener(this);

        findViewById(R.id.btn_login).setOnClickListener(this);
        registerLink.setOnClickListener(this);
        forgetLink.setOnClickListener(this);
        codeLoginLink.setOnClickListener(this);
        clearDeviceLink.setOnClickListener(this);
        phoneTab.setOnClickListener(this);
        emailTab.setOnClickListener(this);
        phoneLoginButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);

        // The service id is filled from AccountCache only when the field is still empty, so text
        // already present is kept.
        if (TextUtils.isEmpty(serviceIdInput.getText().toString())) {
            serviceIdInput.setText(AccountCache.getServiceId());
        }

        rememberPasswordBox = findViewById(R.id.cbRememberPass);
        rememberPasswordBox.setOnCheckedChangeListener(new RememberPassListener(0));

        // On first launch the keys are absent, so the fields fall back to empty text and an
        // unchecked box.
        accountInput.setText(Hawk.get("KEY_LAST_ACCOUNT", ""));
        passwordInput.setText(Hawk.get("KEY_LAST_PASSWORD", ""));
        rememberPasswordBox.setChecked(Hawk.get("KEY_REMEMBER_PASS", false));

        // Restore the last used login type, falling back to phone
        String lastLoginType = Hawk.get("KEY_LAST_LOGIN_TYPE", "1");
        // Stays 1 (phone) when the saved string matches none of the candidate types.
        int detectedType = 1;
        // Each candidate type is mapped with DialogHelper.toLoginType, the same mapping onSuccess
        // uses when saving KEY_LAST_LOGIN_TYPE, so the saved string maps back to its int. For
        // example, if the saved string equals toLoginType(2), detectedType becomes 2 and the email
        // tab is selected.
        for (int type : IntUtils.copyPrefix(2)) {
            if (DialogHelper.toLoginType(type).equals(lastLoginType)) {
                detectedType = type;
                break;
            }
        }
        switchLoginType(detectedType);

        // The prefetched number is delivered to PreMobileListener.
        quickLogin.prefetchMobileNumber(new PreMobileListener(this, 0));

        // This call runs after the restore above and applies the restored type again, so the
        // restored tab is highlighted when onCreate returns.
        switchLoginType(detectedType);

        // The flag is written as false before the dialog is shown, so the server URL dialog opens
        // only on the first run that reaches this point.
        boolean firstLaunch = Hawk.get("KEY_APP_FIRST_OPEN", true);
        if (firstLaunch) {
            Hawk.put("KEY_APP_FIRST_OPEN", false);
            ServerUrlDialog2 serverDialog = new ServerUrlDialog2(this, R.style.Dialog);
            serverDialog.refreshing = false;
            serverDialog.activity = this;
            serverDialog.show();
        }

        // Created last; onSuccess submits the account save to this holder's executor.
        accountHelper = new DaoHolder(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_phone_number_login:
                // The one-tap phone login needs READ_PHONE_STATE; OnePassPermissionCallback
                // continues once the request resolves.
                PermissionRequester.newInstance("android.permission.READ_PHONE_STATE")
                        .title("申请获取通话状态和移动网络信息权限")
                        .description("需要访问您的通话状态和移动网络信息权限，来使用手机号码一键登录功能")
                        .settingsTip("请先打开对应权限")
                        .callback(new OnePassPermissionCallback(LoginActivity.this, 0))
                        .request();
                break;
            case R.id.btn_login:
                // This button does not read the inputs here; it opens NewLoginActivity and
                // forwards addAccount.
                Intent intent = new Intent(this, NewLoginActivity.class);
                intent.putExtra("ADD_ACCOUNT", addAccount);
                startActivity(intent);

                break;
            case R.id.tv_go_register:
                Intent intent1 = new Intent(this, RegisterActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing RegisterActivity in the task and
                // removes the activities above it instead of stacking a new copy.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                break;
            case R.id.tv_forget:
                Intent intent2 = new Intent(this, ForgetPasswordActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent2);
                break;
            case R.id.tv_code_login:
                Intent intent3 = new Intent(LoginActivity.this, LoginByCodeActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent3.putExtra("ADD_ACCOUNT", addAccount);
                startActivity(intent3);
                break;
            case R.id.scan:
                // The chosen server id comes back through CallbackDispatcher.
                ServerIdSelectActivity.start(this, new CallbackDispatcher(this, 18));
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
        // Only a successful scan result is handled; the scanned text replaces the service id
        // field.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == RESULT_OK) {
            String result = (String) data.getSerializableExtra("SCAN_RESULT");
            serviceIdInput.setText(result);
        }
    }

    /**
     * Any value other than 1 gets the email hint and a hidden phone prefix, but only 2 highlights
     * the email tab. A value of 3 would therefore grey out both tabs.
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
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onSuccess(int requestCode, BaseResponseData data) {
        // 10003 carries the login result.
        if (requestCode == 10003) {
            // A reset opens only when the code is "-999" and a reset token is present. A "-999"
            // response with an empty token falls to the else branch and is parsed as a LoginBean.
            if (data.getCode().equals("-999") && !TextUtils.isEmpty(data.getResetToken())) {
                ToastUtil.toastShortMessage(data.getMsg());
                ResetPasswordActivity.start(this, null, data.getResetToken());
            } else {
                // Serialising and reparsing converts the untyped data payload into a LoginBean.
                loginBean = JSON.parseObject(JSON.toJSONString(data.getData()), LoginBean.class);

                // appId stays 0 when imAppid is null or not numeric: "1400" gives 1400, while
                // "abc" throws and is swallowed, leaving 0.
                int appId = 0;
                try {
                    appId = Integer.parseInt(loginBean.getImAppid());
                } catch (Exception e) {

                }

                User user = new User();
                user.imAppId = appId;

                user.imId = loginBean.getAccid();
                user.imUserSig = loginBean.getToken();

                user.httpToken = loginBean.getAccess_token();
                user.icon = loginBean.getAvatar();
                user.name = loginBean.getNickName();
                // A null or empty appid is stored as "".
                user.userId = TextUtils.isEmpty(loginBean.getAppid()) ? "" : loginBean.getAppid();
                user.serviceId = serviceId;
                // This path stores no login name or password with the account.
                user.loginName = null;
                user.loginPassword = null;
                user.loginType = DialogHelper.toLoginType(loginType);

                // Save the account in the background
                DaoHolder saveTask = new DaoHolder(this, user, 20, false);
                ((ExecutorService) accountHelper.executor).execute(new DispatchTask(accountHelper, null, 0, saveTask));
                if (!addAccount) {
                    ToastUtil.toastShortMessage("登录成功");
                    // Stores the same string the restore loop in onCreate compares against.
                    Hawk.put("KEY_LAST_LOGIN_TYPE", DialogHelper.toLoginType(loginType));
                    Hawk.put("KEY_LAST_ACCOUNT", null);
                    // The password is kept only when the box is checked; otherwise an empty string
                    // overwrites any saved one.
                    Hawk.put("KEY_LAST_PASSWORD", rememberPasswordBox.isChecked() ? passwordInput.getText().toString() : "");

                    AccountCache.saveServiceId(serviceId);
                    AccountCache.saveImAppId(appId);
                    AppHelper.putFastChatString("KEY_CUSTOM_USER_ID", TextUtils.isEmpty(loginBean.getAppid()) ? "" : loginBean.getAppid());

                    String userId = loginBean.getAccid();
                    String userSig = loginBean.getToken();
                    // The login state and the UserInfo id and signature are set before
                    // TUILogin.login starts; LoginCallback handles its result.
                    TIMAppService.instance.setLoginState(0);
                    UserInfo.getInstance().setUserId(userId);
                    UserInfo.getInstance().setUserSig(userSig);
                    TUILogin.login(DemoApplication.context, app.config.AppHelper.logIndex, userId, userSig, new TUILoginConfig(), new LoginCallback(this, 2));
                }
            }
        }
        // Checked with a separate if, so it does not depend on the 10003 branch.
        if (requestCode == 10000) {
            ToastUtil.toastShortMessage("发送成功");
        }
    }

    @Override
    public final void onFailure(int code, String message) {
        // Any failed request shows only the server's message; no fields or flags change.
        ToastUtil.toastShortMessage(message);
    }
}
