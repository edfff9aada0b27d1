/*
 * Shows a security settings screen with phone, email, password and devices rows. onCreate styles
 * the system bars and gives the back arrow and each row its own SecuritySettingClickListener,
 * built with this activity and an integer code. onResume fills the phone and email rows from
 * AccountCache.
 */
package com.calviro.im.login.newui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.august.wqiapp.R;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuikit.timcommon.component.ProfileCommonRowView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.account.AccountCache;

import app.login.listeners.SecuritySettingClickListener;

public class NewSecuritySettingActivity extends BaseLightActivity {
    public static final int defaultValue = 0;

    public TitleBarLayout titleBar;
    public ProfileCommonRowView phoneRow;
    public ProfileCommonRowView emailRow;
    public ProfileCommonRowView passwordRow;
    public ProfileCommonRowView devicesRow;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting_new);
        // The bar options are collected on the ImmersionBar instance and applied by init() at the
        // end. status_bar_view is handed to the library as the status bar placeholder.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarView(findViewById(R.id.status_bar_view));
        immersionBar.navigationBarColor(R.color.auth_bg_0);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();

        titleBar = findViewById(R.id.security_title_bar);
        titleBar.setTitle("安全设置", ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        // The listeners differ only by their code: 0 for the back arrow and 1 to 4 for the phone,
        // email, password and devices rows below.
        titleBar.setOnLeftClickListener(new SecuritySettingClickListener(this, 0));

        phoneRow = findViewById(R.id.pcrv_phone);
        emailRow = findViewById(R.id.pcrv_email);
        passwordRow = findViewById(R.id.pcrv_change_password);
        devicesRow = findViewById(R.id.pcrv_devices);

        phoneRow.setOnClickListener(new SecuritySettingClickListener(this, 1));
        emailRow.setOnClickListener(new SecuritySettingClickListener(this, 2));
        passwordRow.setOnClickListener(new SecuritySettingClickListener(this, 3));
        devicesRow.setOnClickListener(new SecuritySettingClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        String phone = AccountCache.getPhone();
        phoneRow.setRightValue(TextUtils.isEmpty(phone) ? "未绑定" : phone);
        String email = AccountCache.getEmail();
        emailRow.setRightValue(TextUtils.isEmpty(email) ? "未绑定" : email);
    }
}
