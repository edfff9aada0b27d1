/*
 * Lets a signed-in user set a new password after verifying through the phone number or email held
 * in AccountCache. onCreate binds the views, picks the verification target and hands every click
 * to ChangePasswordClickListener, which is built with this activity and a distinct integer for
 * each control, so the public fields here are what that listener works with. Request results come
 * back through the HttpInterface callbacks. Only tag 10043 closes the screen, failures show the
 * server message as a toast, and onComplete dismisses the progress dialog.
 */
package com.calviro.im.login.newui;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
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

import app.login.listeners.ChangePasswordClickListener;

import app.dialog3.NetUtil;

public class NewChangePasswordActivity extends BaseLightActivity implements HttpInterface {
    public static final int STATE_DEFAULT = 0;

    public TextView currentAccountText;
    public EditText codeInput, newPasswordInput, confirmPasswordInput;
    public CountdownTextView getCodeButton;

    public int verifyType = 1; // 1 phone, 2 email
    public String verifyTarget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_new);

        // Immersive status bar setup
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarView(findViewById(R.id.status_bar_view));
        immersionBar.navigationBarColor(R.color.auth_bg_0);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();

        // View initialization
        codeInput = findViewById(R.id.et_code);
        newPasswordInput = findViewById(R.id.et_new_pwd);
        confirmPasswordInput = findViewById(R.id.et_confirm_pwd);
        getCodeButton = findViewById(R.id.tv_get_code);
        currentAccountText = findViewById(R.id.tv_curr_account);

        TitleBarLayout titleBar = findViewById(R.id.title_bar);
        titleBar.setOnLeftClickListener(new ChangePasswordClickListener(this, 0));

        // Load account info
        String phone = AccountCache.getPhone();
        // Phone takes priority, and email is used only when the cached phone is empty or null. For
        // example, a phone of "" with a stored email gives verifyType 2 and the email as
        // verifyTarget.
        verifyType = 1;
        verifyTarget = phone;
        if (TextUtils.isEmpty(phone)) {
            verifyTarget = AccountCache.getEmail();
            verifyType = 2;
        }
        currentAccountText.setText("当前验证方式: " + verifyTarget);

        // Eye toggle buttons
        findViewById(R.id.btn_eye_new).setOnClickListener(new ChangePasswordClickListener(this, 1));
        findViewById(R.id.btn_eye_confirm).setOnClickListener(new ChangePasswordClickListener(this, 2));

        // Get code
        getCodeButton.setOnClickListener(new ChangePasswordClickListener(this, 3));

        // Confirm button
        findViewById(R.id.btn_submit).setOnClickListener(new ChangePasswordClickListener(this, 4));
    }

    /**
     * Flips an input between hidden and visible password text. Only the exact type TYPE_CLASS_TEXT
     * | TYPE_TEXT_VARIATION_PASSWORD (0x81) counts as hidden and switches to visible (0x91) with
     * an accent-tinted icon. Any other type, including the visible one, switches back to hidden
     * with the auth_txt_3 tint.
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
        // Changing the input type can move the caret, so the saved selection end is put back to
        // keep the typing position.
        input.setSelection(end);
    }

    @Override
    public final void onSuccess(int serviceTag, BaseResponseData responseData) {
        // Any other tag is ignored. On this one the toast asks the user to log in again, and then
        // the activity finishes.
        if (serviceTag == 10043) {
            ToastUtil.toastShortMessage("修改成功，请重新登录");
            finish();
        }
    }

    @Override
    public final void onFailure(int serviceTag, String errorMessage) {
        ToastUtil.toastShortMessage(errorMessage);
    }

    @Override
    public final void onComplete() {
        // Neither onSuccess nor onFailure touches the progress dialog, so it is cleared here.
        NetUtil.dismissProgressDialog();
    }
}
