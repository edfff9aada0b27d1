/*
 * Runs the set, change and forgot-password screen for the payment password. The "type" extra picks
 * the mode, and step, passwordFull, the two password fields and the SMS fields hold the state that
 * the listener objects built with this activity read and update. updateButtonAndTip redraws the
 * button and prompt from that state, and resetInput moves to the next entry stage. submitPassword
 * sends the entries to WalletViewModel by mode, and the outcome comes back through the
 * passwordResult observer, not a return value.
 */
package com.pelrira.wallet.page;

import app.click.ResultObserver;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ActivitySetPayPasswordBinding;
import com.pelrira.wallet.viewmodel.WalletViewModel;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.payment.dialog.DialogClickListener;
import app.payment.dialog.PayPasswordDialog;

import app.account.AccountCache;

import app.helper.DialogHelper;

import app.callback.MultiCallbackHandler;
import app.callback.TaskCallback;

import app.wallet.withdraw.SetPayClickListener;
import app.wallet.withdraw.SmsCodeCallback;

public class SetPayPasswordActivity extends AppCompatActivity {
    /**
     * Mode 1 sets, 2 changes, and any other value takes the forgot path in the title and in
     * submitPassword; prompts exist only for 1 to 3.
     */
    public int payType = 1;
    public static final int DEFAULT_VALUE = 0;
    public ActivitySetPayPasswordBinding binding;
    public String phoneCode = "";
    /**
     * Starts at 1 and only resetInput raises it. Mode 2 has three prompted stages (old, new,
     * confirm), while modes 1 and 3 have two; a step past those shows an empty prompt.
     */
    public int step = 1;
    /**
     * Picks the filled or tinted look of the next button; resetInput clears it for each new stage.
     */
    public boolean passwordFull = false;
    public String smsCode = "";
    public String firstPassword = "";
    /**
     * Once this is non-empty, the button label switches from "next" to "submit".
     */
    public String secondPassword = "";
    /**
     * While true, sendSmsCode returns at once without a request.
     */
    public boolean smsSent = false;
    public WalletViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetPayPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra falls back to mode 1, the set-password flow.
        payType = getIntent().getIntExtra("type", 1);
        updateButtonAndTip();

        String title = payType == 1 ? "设置支付密码" : payType == 2 ? "修改支付密码" : "忘记支付密码";
        binding.titleBar.d.setText(title);
        binding.titleBar.a(new SmsCodeCallback(this));
        binding.payPwdView.setInputMethodView(null);
        binding.payPwdView.setInputCallBack(new MultiCallbackHandler(this, 9));

        binding.tvNext.setOnClickListener(new SetPayClickListener(this, 0));
        binding.tvGetCode.setOnClickListener(new SetPayClickListener(this, 1));

        // Verification code dialog
        PayPasswordDialog payPasswordDialog = new PayPasswordDialog(this);
        // The dialog keeps this activity and its own image and input views in fields, so its click
        // listeners below can reach them.
        payPasswordDialog.activity = this;
        payPasswordDialog.setContentView(R.layout.dialog_verify_code);
        Window window = payPasswordDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height are applied after setContentView, so they size the
        // inflated verification layout.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        payPasswordDialog.captchaView = (ImageView) payPasswordDialog.findViewById(R.id.verify_code_image);
        payPasswordDialog.inputView = (EditText) payPasswordDialog.findViewById(R.id.et_code);
        payPasswordDialog.findViewById(R.id.change_verify_code)
                .setOnClickListener(new DialogClickListener(payPasswordDialog, 0));
        payPasswordDialog.findViewById(R.id.cancel)
                .setOnClickListener(new DialogClickListener(payPasswordDialog, 1));
        payPasswordDialog.findViewById(R.id.confirm)
                .setOnClickListener(new DialogClickListener(payPasswordDialog, 2));
        payPasswordDialog.setCanceledOnTouchOutside(true);
        payPasswordDialog.setCancelable(true);
        payPasswordDialog.callback = new TaskCallback(this, 9);
        viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        // Bound to this activity's lifecycle, so password results reach the observer only while
        // the screen is active.
        viewModel.passwordResult.observe(this, new ResultObserver(this, 5));
    }

    /**
     * Example: payType 2 at step 3 shows the confirm prompt, and with secondPassword set the
     * button reads "submit".
     */
    public final void updateButtonAndTip() {
        boolean hasSecondPassword = !TextUtils.isEmpty(secondPassword);
        binding.tvNext.setBackgroundResource(
                passwordFull ? R.drawable.bg_common_button : R.drawable.bg_common_button_tint);
        binding.tvNext.setTextColor(
                getResources().getColor(passwordFull ? R.color.white : R.color.theme_main));
        binding.tvNext.setText(hasSecondPassword ? "提交" : "下一步");

        String tip = "";
        if (payType == 1 && step == 1) tip = "请输入6位数字密码";
        if (payType == 1 && step == 2) tip = "请再次输入，以确认密码";
        if (payType == 3 && step == 1) tip = "请输入6位数字密码";
        if (payType == 3 && step == 2) tip = "请再次输入，以确认密码";
        if (payType == 2 && step == 1) tip = "请输入原支付密码";
        if (payType == 2 && step == 2) tip = "请输入新支付密码";
        if (payType == 2 && step == 3) tip = "请再次输入，以确认密码";
        binding.tvTitle.setText(tip);
    }

    /**
     * The step is raised before updateButtonAndTip so the prompt matches the new stage. invalidate
     * is needed so the cleared digits disappear from the view.
     */
    public final void resetInput() {
        step++;
        passwordFull = false;
        binding.payPwdView.passwordList.clear();
        binding.payPwdView.invalidate();
        updateButtonAndTip();
    }

    public final void sendSmsCode() {
        if (smsSent) {
            return;
        }

        // An empty cached phone number stops here with a toast and sends no SMS request.
        String phone = AccountCache.getPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toastShortMessage("未配置手机号码");
            return;
        }

        viewModel.sendChangePasswordSmsCode(
                AccountCache.getPhone(),
                phoneCode,
                new SmsCodeCallback(this));
    }

    /**
     * Here the local smsCode is the code typed into editSmsCode, while this.smsCode is the field.
     * Mode 1 skips the SMS check entirely, and modes 2 and other values stop with a toast when the
     * typed code is empty.
     */
    public final void submitPassword() {
        String smsCode = DialogHelper.getText(binding.editSmsCode);
        if (this.payType == 1) {
            viewModel.initPwd(firstPassword, secondPassword);
        } else if (this.payType == 2) {
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.toastShortMessage("请输入短信验证码");
                return;
            }
            viewModel.resetPwd(firstPassword, secondPassword, this.smsCode,
                    smsCode);
        } else {
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.toastShortMessage("请输入短信验证码");
                return;
            }
            viewModel.forgetPwd(firstPassword, secondPassword, smsCode);
        }
    }
}
