/*
 * Runs a sign-in and sign-up screen with password login, code login and registration, and shows
 * the remembered account and the chosen server ID. onCreate first finds every view, then loads
 * saved values from Hawk, then attaches listener objects. Each listener is built with this
 * activity and an integer code, and the views and mode flags are public fields. Server replies
 * come in through the HttpInterface callbacks: request 10003 is a login and 10002 is a
 * registration. A successful login builds a User record and hands it to the DaoHolder executor.
 * Unless an account is being added, it also saves the last-login preferences and signs in to the
 * chat service through TUILogin.
 */
package com.calviro.im.login.newui;

import dispatch.DelayProbeTask;

import dispatch.DispatchTask;

import app.click.ActivityTextWatcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.bean.LoginBean;
import com.chen.apilibrary.http.HttpInterface;
import com.chen.apilibrary.widget.CountdownTextView;
import com.chen.database.entity.User;
import com.gyf.immersionbar.ImmersionBar;
import com.mikepenz.iconics.view.IconicsImageView;
import com.netease.nis.quicklogin.QuickLogin;
import com.orhanobut.hawk.Hawk;
import com.calviro.im.DemoApplication;
import com.calviro.im.TIMAppService;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.login.ResetPasswordActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;

import app.account.AccountCache;


import app.config.AppHelper;

import app.dialog2.LoginDialog;

import app.dialog3.NetUtil;

import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dao.DaoHolder;

import app.login.ui.PreMobileListener;

import app.login.listeners.LoginClickListener;
import app.login.listeners.AccountInputWatcher;
import app.login.listeners.RememberPasswordListener;

import app.login.LoginCallback;

import app.helper.DialogHelper;

public class NewLoginActivity extends BaseLightActivity implements HttpInterface, View.OnKeyListener {

    /**
     * Matches a leading 1, a second digit from 3 to 9, then any number of digits. So "13" and
     * "13912345678" match but "12345" does not, and the length is not checked.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d*$");
    public static final Pattern LETTER_PATTERN = Pattern.compile(".*[@a-zA-Z].*");
    public boolean isLoginMode = true;  // true=登录, false=注册
    public boolean isPwdMode = true;    // true=密码登录, false=验证码登录
    public boolean fromAddAccount;
    /**
     * Either 1 or 2, set by updateLoginType and passed through DialogHelper.toLoginType when the
     * user record and the last-login preference are saved.
     */
    public int loginType = 1;

    // Tab
    public View tabSlider;
    public TextView tabLogin;
    public TextView tabRegister;

    // 登录/注册 屏幕
    public View screenLogin;
    public View screenRegister;

    // 登录表单
    public View formLoginPwd;
    public View formLoginCode;

    // 登录子Tab
    public TextView subTabPwd;
    public TextView subTabCode;
    public View subTabPwdIndicator;
    public View subTabCodeIndicator;

    // 品牌
    public View brandIcon;
    public View brandRing;
    public TextView brandName;
    public TextView waveText;

    // 密码登录表单
    public EditText loginAccountEdit;
    public EditText loginPwdEdit;
    public ImageView loginAccountIcon;
    public CheckBox rememberPwdCheck;

    // 验证码登录表单
    public EditText loginCodeAccountEdit;
    public EditText loginCodeEdit;
    public ImageView loginCodeAccountIcon;
    public CountdownTextView loginCountdown;

    // 注册表单
    public EditText regAccountEdit;
    public EditText regCodeEdit;
    public ImageView regAccountIcon;
    public CountdownTextView regCountdown;
    public EditText regPwdEdit;
    public CheckBox agreeCheck;
    public View strengthBar;
    public TextView strengthHint;

    // 底部切换
    public TextView switchModeText;

    // 服务器ID相关
    public String serviceId;
    /**
     * All three labels show the same text from updateServiceIdText, so any change to serviceId
     * must be followed by that call to stay visible.
     */
    public TextView serviceId1Text;
    public TextView serviceId2Text;
    public TextView serviceId3Text;


    // 一键登录
    public QuickLogin quickLogin;
    public TextView loginByCurrPhoneText;
    /**
     * When non-empty, updateSwitchModeText shows the current-phone login entry in login mode and
     * hides it in register mode; while empty, that method leaves its visibility untouched.
     */
    public String currentPhone;

    /**
     * Created in onCreate; its executor receives the account record after each successful login.
     */
    public DaoHolder daoHolder;
    public LoginBean loginBean;
    /**
     * Written into the saved user record and the last-account preference on login success, and
     * passed to the reset-password screen when a reset token arrives.
     */
    public String loginName;
    /**
     * Lets the server-address dialog in onResume run only on the first resume of this instance.
     */
    public boolean firstResume = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.activity_auth);
        fromAddAccount = getIntent().getBooleanExtra("ADD_ACCOUNT", false);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarView(findViewById(R.id.status_bar_view));
        immersionBar.navigationBarColor(R.color.newui_bg_0);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();

        // Order matters: initView fills the view fields that initData, initListener, the
        // animations and updateSwitchModeText write to, so running any of them first would hit
        // null fields.
        initView();
        initData();
        initListener();
        startBrandAnimation();
        updateSwitchModeText();
        daoHolder = new DaoHolder(this);
        quickLogin = QuickLogin.getInstance();
        // QuickLogin is initialised before the number prefetch below, and the prefetch result
        // comes back later through the listener.
        quickLogin.init(this, "YOUR_QUICK_LOGIN_BUSINESS_ID");
        quickLogin.prefetchMobileNumber(new PreMobileListener(this, 1));
    }

    private void initView() {
        tabSlider = findViewById(R.id.tab_slider);
        tabLogin = findViewById(R.id.tab_login);
        tabRegister = findViewById(R.id.tab_register);
        screenLogin = findViewById(R.id.screen_login);
        screenRegister = findViewById(R.id.screen_register);

        formLoginPwd = findViewById(R.id.form_login_pwd);
        formLoginCode = findViewById(R.id.form_login_code);
        subTabPwd = findViewById(R.id.sub_tab_pwd);
        subTabCode = findViewById(R.id.sub_tab_code);
        subTabPwdIndicator = findViewById(R.id.sub_tab_pwd_indicator);
        subTabCodeIndicator = findViewById(R.id.sub_tab_code_indicator);

        brandIcon = findViewById(R.id.brand_icon);
        brandRing = findViewById(R.id.brand_ring);
        brandName = findViewById(R.id.brand_name);
        waveText = findViewById(R.id.tv_wave);

        loginAccountEdit = findViewById(R.id.et_login_account);
        loginPwdEdit = findViewById(R.id.et_login_pwd);
        loginAccountIcon = findViewById(R.id.iv_login_account_icon);
        rememberPwdCheck = findViewById(R.id.cb_remember_pwd);

        loginCodeAccountEdit = findViewById(R.id.et_login_code_account);
        loginCodeEdit = findViewById(R.id.et_login_code);
        loginCodeAccountIcon = findViewById(R.id.iv_login_code_account_icon);
        loginCountdown = findViewById(R.id.tv_get_code_login);

        regAccountEdit = findViewById(R.id.et_reg_account);
        regCodeEdit = findViewById(R.id.et_reg_code);
        regAccountIcon = findViewById(R.id.iv_reg_account_icon);
        regCountdown = findViewById(R.id.tv_get_code_reg);
        regPwdEdit = findViewById(R.id.et_reg_pwd);
        agreeCheck = findViewById(R.id.cb_agree);
        strengthBar = findViewById(R.id.strength_bar);
        strengthHint = findViewById(R.id.tv_strength_hint);
        loginByCurrPhoneText = findViewById(R.id.tv_login_by_curr_phone_number);

        switchModeText = findViewById(R.id.tv_switch_mode);


        serviceId1Text = findViewById(R.id.tv_service_id1);
        serviceId2Text = findViewById(R.id.tv_service_id2);
        serviceId3Text = findViewById(R.id.tv_service_id3);

        serviceId1Text.setOnClickListener(new LoginClickListener(this, 0));
        serviceId2Text.setOnClickListener(new LoginClickListener(this, 10));
        serviceId3Text.setOnClickListener(new LoginClickListener(this, 11));
        loginByCurrPhoneText.setOnClickListener(new LoginClickListener(this, 12));

        findViewById(R.id.btn_back).setOnClickListener(new LoginClickListener(this, 13));

        // Posted to the view's queue, so it runs on the UI thread after onCreate returns and the
        // view is attached.
        brandName.post(new DelayProbeTask(this, brandName, 19));
    }

    private void initData() {
        // Hawk returns these defaults when nothing was stored, so a first launch shows empty
        // fields and an unchecked remember box.
        String lastAccount = Hawk.get("KEY_LAST_ACCOUNT", "");
        String lastPassword = Hawk.get("KEY_LAST_PASSWORD", "");
        boolean rememberPass = Hawk.get("KEY_REMEMBER_PASS", false);
        loginAccountEdit.setText(lastAccount);
        loginPwdEdit.setText(lastPassword);
        rememberPwdCheck.setChecked(rememberPass);
        // 服务器ID
        serviceId = AccountCache.getServiceId();
        updateServiceIdText();
    }

    private void initListener() {
        tabLogin.setOnClickListener(new LoginClickListener(this, 14));
        tabRegister.setOnClickListener(new LoginClickListener(this, 1));

        subTabPwd.setOnClickListener(new LoginClickListener(this, 2));
        subTabCode.setOnClickListener(new LoginClickListener(this, 3));

        switchModeText.setOnClickListener(new LoginClickListener(this, 4));

        // Each watcher gets its own edit text and icon, so the three account fields update
        // independently.
        loginAccountEdit.addTextChangedListener(new AccountInputWatcher(loginAccountEdit, loginAccountIcon));
        loginCodeAccountEdit.addTextChangedListener(new AccountInputWatcher(loginCodeAccountEdit, loginCodeAccountIcon));
        regAccountEdit.addTextChangedListener(new AccountInputWatcher(regAccountEdit, regAccountIcon));

        findViewById(R.id.btn_eye_login).setOnClickListener(new LoginClickListener(this, 5));

        findViewById(R.id.btn_eye_reg).setOnClickListener(new LoginClickListener(this, 6));

        loginCountdown.setOnClickListener(new LoginClickListener(this, 7));
        regCountdown.setOnClickListener(new LoginClickListener(this, 8));

        findViewById(R.id.tv_forget_pwd).setOnClickListener(new LoginClickListener(this, 9));

        findViewById(R.id.btn_login_submit).setOnClickListener(new LoginClickListener(this, 15));

        findViewById(R.id.btn_login_code_submit).setOnClickListener(new LoginClickListener(this, 16));

        findViewById(R.id.btn_reg_submit).setOnClickListener(new LoginClickListener(this, 17));

        rememberPwdCheck.setOnCheckedChangeListener(new RememberPasswordListener(0));

        regPwdEdit.addTextChangedListener(new ActivityTextWatcher(this, 7));
    }

    private void startBrandAnimation() {
        // The icon pulses to 104% and back on both axes in step, looping forever with 2600 ms per
        // cycle; the set's duration and interpolator apply to each child animator.
        ValueAnimator bounceX = ObjectAnimator.ofFloat(brandIcon, "scaleX", 1f, 1.04f, 1f);
        ValueAnimator bounceY = ObjectAnimator.ofFloat(brandIcon, "scaleY", 1f, 1.04f, 1f);
        bounceX.setRepeatCount(ValueAnimator.INFINITE);
        bounceY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet bounceSet = new AnimatorSet();
        bounceSet.playTogether(bounceX, bounceY);
        bounceSet.setDuration(2600);
        bounceSet.setInterpolator(new AccelerateDecelerateInterpolator());
        bounceSet.start();
        // The ring starts hidden so it does not flash at full opacity before the fade begins. It
        // then grows from 80% to 140% while fading in to 0.45 and out again every 1800 ms.
        brandRing.setAlpha(0f);
        ValueAnimator ringX = ObjectAnimator.ofFloat(brandRing, "scaleX", 0.8f, 1.4f);
        ValueAnimator ringY = ObjectAnimator.ofFloat(brandRing, "scaleY", 0.8f, 1.4f);
        ValueAnimator ringAlpha = ObjectAnimator.ofFloat(brandRing, "alpha", 0f, 0.45f, 0f);
        ringX.setRepeatCount(ValueAnimator.INFINITE);
        ringY.setRepeatCount(ValueAnimator.INFINITE);
        ringAlpha.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet ringSet = new AnimatorSet();
        ringSet.playTogether(ringX, ringY, ringAlpha);
        ringSet.setDuration(1800);
        ringSet.setInterpolator(new LinearInterpolator());
        ringSet.start();
        // The pivot sits at 70% of the text's width and height. With CycleInterpolator(1), each
        // 1000 ms run swings the text to +14 degrees, through zero to -14 degrees and back, giving
        // a continuous wave.
        android.view.animation.RotateAnimation rotate = new android.view.animation.RotateAnimation(
                0, 14, android.view.animation.Animation.RELATIVE_TO_SELF, 0.7f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.7f);
        rotate.setDuration(1000);
        rotate.setRepeatMode(android.view.animation.Animation.REVERSE);
        rotate.setRepeatCount(android.view.animation.Animation.INFINITE);
        rotate.setInterpolator(new android.view.animation.CycleInterpolator(1f));
        waveText.startAnimation(rotate);
    }

    public final void updateLoginType(String loginName) {
        Matcher matcher = LETTER_PATTERN.matcher(loginName);
        if (matcher.matches()) {
            loginType = 2;
        } else {
            loginType = 1;
        }

    }

    // ===== Tab 切换 =====

    public final void updateServiceIdText() {
        // A null or empty serviceId shows the choose-server prompt instead of an ID.
        String text = TextUtils.isEmpty(serviceId)
                ? "选择服务器ID"
                : "服务器ID:" + serviceId;
        serviceId1Text.setText(text);
        serviceId2Text.setText(text);
        serviceId3Text.setText(text);
    }

    public final void switchSubTab(boolean pwdMode) {
        // The early return makes a tap on the already active sub-tab a no-op, so the styling below
        // is not reapplied.
        if (isPwdMode == pwdMode) return;
        isPwdMode = pwdMode;
        subTabPwd.setTextColor(pwdMode ? ContextCompat.getColor(this, R.color.auth_txt_1) : ContextCompat.getColor(this, R.color.auth_txt_2));
        subTabCode.setTextColor(pwdMode ? ContextCompat.getColor(this, R.color.auth_txt_2) : ContextCompat.getColor(this, R.color.auth_txt_1));

        subTabPwd.setTypeface(null, pwdMode ? Typeface.BOLD : Typeface.NORMAL);
        subTabCode.setTypeface(null, pwdMode ? Typeface.NORMAL : Typeface.BOLD);

        // Indicators use INVISIBLE so the tab row keeps its layout, while the forms use GONE so
        // only the active form takes space.
        subTabPwdIndicator.setVisibility(pwdMode ? View.VISIBLE : View.INVISIBLE);
        subTabCodeIndicator.setVisibility(pwdMode ? View.INVISIBLE : View.VISIBLE);

        formLoginPwd.setVisibility(pwdMode ? View.VISIBLE : View.GONE);
        formLoginCode.setVisibility(pwdMode ? View.GONE : View.VISIBLE);
    }

    public final void switchTab(boolean toLogin) {
        // A call for the tab that is already active returns early, so the slider animation never
        // restarts without a change.
        if (isLoginMode == toLogin) return;
        isLoginMode = toLogin;

        // The slider moves by its own width. With a 180 px slider, register mode shifts it to
        // translationX 180 and login mode returns it to 0; a width of 0 before layout leaves it in
        // place.
        float targetX = toLogin ? 0 : tabSlider.getWidth();
        tabSlider.animate().translationX(targetX)
                .setDuration(300)
                .setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator())
                .start();

        tabLogin.setTextColor(toLogin ? Color.WHITE : ContextCompat.getColor(this, R.color.auth_txt_2));
        tabRegister.setTextColor(toLogin ? ContextCompat.getColor(this, R.color.auth_txt_2) : Color.WHITE);

        screenLogin.setVisibility(toLogin ? View.VISIBLE : View.GONE);
        screenRegister.setVisibility(toLogin ? View.GONE : View.VISIBLE);

        // The footer prompt and the current-phone entry depend on isLoginMode, so they are
        // refreshed after it changes.
        updateSwitchModeText();
    }

    // ===== 密码显示切换 =====

    public final void togglePasswordVisibility(EditText editText, ImageView eyeIcon) {
        // The caret position is saved because changing the input type can move it, and it is
        // restored after the switch.
        int selectionEnd = editText.getSelectionEnd();
        // Only the exact hidden-password type counts as hidden; any other type, including the
        // visible one, is switched back to hidden.
        if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eyeIcon.setColorFilter(ContextCompat.getColor(this, R.color.auth_accent));
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eyeIcon.setColorFilter(ContextCompat.getColor(this, R.color.auth_txt_3));
        }
        editText.setSelection(selectionEnd);
    }

    // ===== 底部切换文字 =====

    public final void updateSwitchModeText() {
        String fullText = isLoginMode
                ? "还没有账号? 立即注册"
                : "已有账号? 直接登录";
        String actionText = isLoginMode ? "立即注册" : "直接登录";

        SpannableString spannable = new SpannableString(fullText);
        // The action phrase is found inside the full prompt. In login mode it starts at index 7,
        // so characters 7 to 11 are coloured; in register mode the span is 6 to 10.
        int start = fullText.indexOf(actionText);
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.auth_accent)),
                start, start + actionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        switchModeText.setText(spannable);

        if (!TextUtils.isEmpty(currentPhone)) {
            loginByCurrPhoneText.setVisibility(isLoginMode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed, so normal handling continues.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The address-loading dialog is only built on the first resume; later resumes go straight
        // to the slider post.
        if (firstResume) {
            Log.d("h", "getUrlListByLink: start");
            if (!AppHelper.isManualUrlFetch()) {
                Log.d("h", "getUrlListByLink: by auto");
                // 自动加载地址
                Log.d("h", "getUrlListByLink: by auto showDialog");
                // The dialog's view fields are assigned from the inflated layout before the
                // background thread that receives the dialog is started, and the dialog is shown
                // after that.
                LoginDialog dialog2 = new LoginDialog(this, R.style.tipDialog2);
                dialog2.activity = this;
                LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View viewLayout = mLayoutInflater.inflate(R.layout.dialog_auto_set_server_url_layout, null, false);
                dialog2.container = (LinearLayout) viewLayout.findViewById(R.id.llRoot);
                dialog2.icon = (IconicsImageView) viewLayout.findViewById(R.id.iivIcon);
                dialog2.titleView = (TextView) viewLayout.findViewById(R.id.tvMessage);
                dialog2.addContentView(viewLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                new Thread(new app.task2.DispatchTask(dialog2, 23)).start();
                dialog2.show();
            }
            firstResume = false;
        }
        // Posted on every resume, not only the first.
        tabSlider.post(new androidx.room.ActionRunnable(this, 14));
    }


    @Override
    public final void onSuccess(int requestCode, BaseResponseData baseBean) {
        if (requestCode == 10003) {
            // A "-999" code that comes with a reset token opens the reset-password screen instead
            // of logging in; without a token, the normal login path runs.
            if (baseBean.getCode().equals("-999") && !TextUtils.isEmpty(baseBean.getResetToken())) {
                ToastUtil.toastShortMessage(baseBean.getMsg());
                ResetPasswordActivity.start(this, loginName, baseBean.getResetToken());
            } else {
                // The data is serialised and parsed again, so whatever object getData returns is
                // mapped onto a LoginBean by field names.
                loginBean = JSON.parseObject(JSON.toJSONString(baseBean.getData()), LoginBean.class);
                int customAPPID = 0;
                // A missing or non-numeric app ID leaves customAPPID at 0, and that 0 is saved in
                // the user record and also in AccountCache.
                try {
                    customAPPID = Integer.parseInt(loginBean.getImAppid());
                } catch (Exception e) {
                    // 错误捕获
                }

                User user = new User();
                user.imAppId = customAPPID;
                user.imId = loginBean.getAccid();
                user.imUserSig = loginBean.getToken();
                user.httpToken = loginBean.getAccess_token();
                user.icon = loginBean.getAvatar();
                user.name = loginBean.getNickName();
                user.userId = TextUtils.isEmpty(loginBean.getAppid()) ? "" : loginBean.getAppid();
                user.serviceId = serviceId;
                user.loginName = loginName;
                // The password is kept only for password logins; code logins store an empty
                // string.
                user.loginPassword = isPwdMode ? loginPwdEdit.getText().toString() : "";
                user.loginType = DialogHelper.toLoginType(loginType);
                user.userPhone = loginBean.getPhonenumber();
                user.userEmail = loginBean.getEmail();
                // 在数据库线程池中处理该账号记录
                DaoHolder holder = daoHolder;
                String accountName = user.loginName;
                // The record goes to the DAO holder's executor rather than being written inline,
                // and this happens even when an account is being added.
                DaoHolder callback = new DaoHolder(this, user, 27, false);
                ((ExecutorService) holder.executor).execute(new DispatchTask(holder, accountName, 0, callback));
                // In add-account mode only the database record is written: there is no toast, no
                // saved preference and no chat login.
                if (!fromAddAccount) {
                    ToastUtil.toastShortMessage(getString(R.string.login_success));
                    // 登录成功后，保存登录信息的相关参数值
                    Hawk.put("KEY_LAST_LOGIN_TYPE", DialogHelper.toLoginType(loginType));
                    Hawk.put("KEY_LAST_ACCOUNT", loginName);
                    // An unchecked remember box overwrites any earlier saved password with an
                    // empty string, while code logins leave the stored password as it was.
                    if (isPwdMode) {
                        Hawk.put("KEY_LAST_PASSWORD", rememberPwdCheck.isChecked() ?
                                loginPwdEdit.getText().toString() : "");
                    }
                    AccountCache.saveServiceId(serviceId);
                    AccountCache.saveImAppId(customAPPID);//customAPPID
                    app.storage.AppHelper.putFastChatString("KEY_CUSTOM_USER_ID", TextUtils.isEmpty(loginBean.getAppid()) ? "" : loginBean.getAppid());
                    final String accid = loginBean.getAccid();
                    final String token = loginBean.getToken();

                    // The progress dialog is shown before the chat login starts, and LoginCallback
                    // receives the outcome of that login.
                    NetUtil.showProgressDialog(NewLoginActivity.this, "正在登录聊天服务器...", true);
                    TIMAppService.instance.setLoginState(0);
                    // 登录聊天到服务器
                    UserInfo.getInstance().setUserId(accid);
                    UserInfo.getInstance().setUserSig(token);
                    TUILogin.login(DemoApplication.instance, AppHelper.logIndex, accid, token, new TUILoginConfig(), new LoginCallback(this, 5));
                }
            }
        } else if (requestCode == 10002) {
            AccountCache.saveServiceId(serviceId);
            ToastUtil.toastShortMessage("注册成功");
            switchTab(true);
        }

    }

    @Override
    public final void onComplete() {
        // Dismisses any progress dialog opened through NetUtil, such as the chat-login one.
        NetUtil.dismissProgressDialog();
    }

    @Override
    public final void onFailure(int reCode, String err) {
        // The error text is shown unchanged in a short toast.
        ToastUtil.toastShortMessage(err);
    }
}
