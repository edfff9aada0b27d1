/*
 * Screen for binding or changing the account's email or phone, chosen by the boolean "email"
 * intent extra. onCreate reads the cached email and phone from AccountCache and decides whether
 * this is a first binding or a change. It then sets titles, labels, input type and icons to match.
 * The back arrow and the two get-code buttons and the submit button go to NewBindClickListener
 * with codes 0 to 3. Results arrive through the HttpInterface methods: only request code 10003 is
 * acted on as success, failures become toasts, and onComplete closes the progress dialog.
 */
package com.calviro.im.login.newui;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpInterface;
import com.chen.apilibrary.widget.CountdownTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.account.AccountCache;

import app.login.listeners.NewBindClickListener;

import app.dialog3.NetUtil;

public class NewBindActivity extends BaseLightActivity implements HttpInterface {
    public static final int DEFAULT_FLAG = 0;
  public TitleBarLayout titleBar;
  public TextView mainTitle;
  public TextView mainDesc;
  public TextView currAccountText;
  public TextView currCodeLabel;
  public TextView newInfoLabel;
  public TextView newCodeLabel;
  public CountdownTextView currCodeButton;
  public CountdownTextView newCodeButton;
  public EditText currCodeInput;
  public EditText newInfoInput;
  public EditText newCodeInput;
  public ImageView currIcon;
  public ImageView newIcon;
  public View currInfoLayout;
  public View currCodeLayout;

  /**
   * isEmail picks the kind being bound. currValue holds the cached value of that same kind and
   * newValue holds the other kind. isUnbound is true when currValue is empty.
   */
  public boolean isEmail = false;
  public String currValue = "";
  public String newValue = "";
  public boolean isUnbound = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bind_new);
    // Read before any setup because everything below branches on it. A missing extra defaults to
    // phone mode.
    isEmail = getIntent().getBooleanExtra("email", false);

    ImmersionBar bar = ImmersionBar.with(this);
    bar.transparentStatusBar();
    bar.statusBarDarkFont(true);
    bar.statusBarView(findViewById(R.id.status_bar_view));
    bar.navigationBarColor(R.color.auth_bg_0);
    bar.navigationBarDarkIcon(true);
    bar.init();

    // ── init views ────────────────────────────────────────────────────
    titleBar = findViewById(R.id.title_bar);
    mainTitle = findViewById(R.id.tv_main_title);
    mainDesc = findViewById(R.id.tv_main_desc);
    currAccountText = findViewById(R.id.tv_curr_account);
    currCodeLabel = findViewById(R.id.tv_curr_code_label);
    newInfoLabel = findViewById(R.id.tv_new_info_label);
    currCodeButton = findViewById(R.id.tv_get_curr_code);
    newCodeButton = findViewById(R.id.tv_get_new_code);
    currCodeInput = findViewById(R.id.et_curr_code);
    newInfoInput = findViewById(R.id.et_new_info);
    newCodeInput = findViewById(R.id.et_new_code);
    currIcon = findViewById(R.id.iv_curr_icon);
    newIcon = findViewById(R.id.iv_new_icon);
    currInfoLayout = findViewById(R.id.ll_curr_info);
    currCodeLayout = findViewById(R.id.ll_curr_code);
    newCodeLabel = findViewById(R.id.tv_new_code_label);

    titleBar.setOnLeftClickListener(new NewBindClickListener(this, 0));

    currCodeButton.setOnClickListener(new NewBindClickListener(this, 1));

    newCodeButton.setOnClickListener(new NewBindClickListener(this, 2));

    findViewById(R.id.btn_submit).setOnClickListener(new NewBindClickListener(this, 3));

    // ── determine mode from AccountCache ──────────────────────────────
    currValue = isEmail ? AccountCache.getEmail() : AccountCache.getPhone();
    // Example: with isEmail true, an empty cached email and a cached phone, currValue is empty,
    // newValue holds the phone, and isUnbound becomes true.
    newValue = isEmail ? AccountCache.getPhone() : AccountCache.getEmail();
    isUnbound = TextUtils.isEmpty(currValue);

    // ── title & labels ───────────────────────────────────────────────
    if (isEmail) {
      // Both branches pick a "绑定" (bind) or "修改" (change) title from isUnbound. They also set the
      // input type and icon for the new value.
      titleBar.setTitle(isUnbound ? "绑定邮箱" : "修改邮箱", ITitleBarLayout.Position.MIDDLE);
      mainTitle.setText(isUnbound ? "绑定邮箱 📧" : "修改邮箱 📧");
      mainDesc.setText("验证通过后即可使用邮箱登录和找回密码");
      newCodeLabel.setText("新邮箱验证码");
      newInfoLabel.setText("新邮箱");
      newInfoInput.setHint("请输入新邮箱");
      newInfoInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
      newIcon.setImageResource(R.drawable.ic_auth_mail);
    } else {
      titleBar.setTitle(isUnbound ? "绑定手机号" : "修改手机号", ITitleBarLayout.Position.MIDDLE);
      mainTitle.setText(isUnbound ? "绑定手机号 📱" : "修改手机号 📱");
      mainDesc.setText("验证通过后即可使用手机号登录和找回密码");
      newCodeLabel.setText("新手机号验证码");
      newInfoLabel.setText("新手机号");
      newInfoInput.setHint("请输入新手机号");
      newInfoInput.setInputType(InputType.TYPE_CLASS_PHONE);
      newIcon.setImageResource(R.drawable.ic_auth_flash);
    }

    // ── mode-specific layout ─────────────────────────────────────────
    if (isUnbound) {
      // Continuing the example, the phone is shown as the current verification method with the
      // flash icon, labelled "当前手机验证码" (current phone code). If neither value is cached, the
      // current-account and current-code sections are hidden and only the new-value fields remain.
      boolean hasCurrent = !TextUtils.isEmpty(newValue);
      if (hasCurrent) {
        currAccountText.setText("当前验证方式: " + newValue);
        currIcon.setImageResource(isEmail ? R.drawable.ic_auth_flash : R.drawable.ic_auth_mail);
        String label = isEmail ? "当前手机验证码" : "当前邮箱验证码";
        currCodeLabel.setText(label);
      } else {
        currInfoLayout.setVisibility(View.GONE);
        currCodeLayout.setVisibility(View.GONE);
        currCodeLabel.setVisibility(View.GONE);
      }
    } else {
      // Changing an existing binding verifies through the value being replaced, shown with the
      // "原…验证码" (original code) label.
      currAccountText.setText("当前" + (isEmail ? "邮箱: " : "手机: ") + currValue);
      currIcon.setImageResource(isEmail ? R.drawable.ic_auth_mail : R.drawable.ic_auth_flash);
      currCodeLabel.setText(isEmail ? "原邮箱验证码" : "原手机验证码");
    }
  }

  @Override
  public void onSuccess(int requestCode, BaseResponseData response) {
    // Only request code 10003 is handled. The toast asks the user to log in again and the screen
    // closes; other success codes do nothing here.
    if (requestCode == 10003) {
      ToastUtil.toastShortMessage("操作成功，请重新登录");
      finish();
    }
  }

  @Override
  public void onFailure(int errCode, String errMessage) {
    // Shows errMessage as given; errCode is not used.
    ToastUtil.toastShortMessage(errMessage);
  }

  @Override
  public void onComplete() {
    // Dismisses the progress dialog through NetUtil whenever a request reports completion.
    NetUtil.dismissProgressDialog();
  }
}
