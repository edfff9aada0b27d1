/*
 * Shows the classic account-security page under a centered title. It wires four click targets, the
 * title bar's left button and three rows, each to its own SecuritySettingClickListener holding
 * this activity and a distinct code.
 */
package com.calviro.im.profile;

import android.os.Bundle;
import android.view.View;

import com.august.wqiapp.R;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.callback.SecuritySettingClickListener;

/**
 * 账号安全 (classic): change phone, change email, unfreeze add-friend.
 */
public class SecuritySettingActivity extends BaseLightActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_security);
        TitleBarLayout titleBar = findViewById(R.id.security_title_bar);
        titleBar.setTitle("账号安全", ITitleBarLayout.Position.MIDDLE);
        // The right icon is hidden, and only the left button of the title bar gets a listener
        // here.
        titleBar.getRightIcon().setVisibility(View.GONE);
        // Codes run 0 for the title bar's left button, then 1, 2 and 3 for the phone, email and
        // unfreeze rows; the one listener class tells the four targets apart only by this code.
        titleBar.setOnLeftClickListener(new SecuritySettingClickListener(this, 0));
        findViewById(R.id.change_phone).setOnClickListener(new SecuritySettingClickListener(this, 1));
        findViewById(R.id.change_email).setOnClickListener(new SecuritySettingClickListener(this, 2));
        findViewById(R.id.unfreeze_add_friend).setOnClickListener(new SecuritySettingClickListener(this, 3));
    }
}
