package com.calviro.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppHelper;
import app.login.LoginCallback;

import com.august.wqiapp.R;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.login.newui.NewLoginActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;

/**
 * The launcher: with a saved user it logs in to IM again (LoginCallback type 1 opens the main
 * screen, or the login screen on failure); without one it opens the login screen.
 */
public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        UserInfo userInfo = UserInfo.getInstance();
        if (userInfo.isAutoLogin() && !TextUtils.isEmpty(userInfo.getUserId()) && !TextUtils.isEmpty(userInfo.getUserSig())) {
            TIMAppService.instance.setLoginState(0);
            TUILogin.login(DemoApplication.instance, AppHelper.logIndex, userInfo.getUserId(), userInfo.getUserSig(), new TUILoginConfig(), new LoginCallback(this, 1));
        } else {
            Intent intent = new Intent(this, NewLoginActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        }
    }
}
