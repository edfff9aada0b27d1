/*
 * Hosts the developer login screen. onCreate registers two local broadcast receivers, one for a
 * language-change action and one for a theme-change action, and then builds the views. initViews
 * wires each tappable area to one shared click listener class, telling them apart by an integer.
 * onDestroy undoes both registrations. On every resume the screen re-reads AppHelper.logCount to
 * choose the style label and to decide whether the theme entry is shown.
 */
package com.calviro.im.login;

import app.click.ActivityTextWatcher;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.august.wqiapp.R;
import com.calviro.im.bean.UserInfo;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;

import app.config.AppHelper;

import app.login.ui.LoginForDevClickListener;
import app.login.ui.ThemeChangeReceiver;

public class LoginForDevActivity extends BaseLightActivity {

    public static final int REQUEST_MAIN = 0;
    public EditText userNameEdit;
    public TextView loginButton;
    public View modifyStyle;
    public ThemeChangeReceiver themeReceiver;
    public ThemeChangeReceiver languageReceiver;
    public TextView styleText;
    public View languageArea;
    public View modifyTheme;
    public ImageView logoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both receivers are the same class, told apart only by the second argument; each is
        // paired with the filter of matching order below.
        languageReceiver = new ThemeChangeReceiver(this, 0);
        themeReceiver = new ThemeChangeReceiver(this, 1);
        IntentFilter filterForLanguage = new IntentFilter();
        IntentFilter filterForTheme = new IntentFilter();
        filterForLanguage.addAction("demoLanguageChangedAction");
        filterForTheme.addAction("demoThemeChangedAction");
        // Registration goes through LocalBroadcastManager, so only broadcasts sent through that
        // manager in this process reach these receivers, and unregistering must also go through
        // it.
        LocalBroadcastManager.getInstance(this).registerReceiver(languageReceiver, filterForLanguage);
        LocalBroadcastManager.getInstance(this).registerReceiver(themeReceiver, filterForTheme);
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.login_for_dev_activity);
        modifyStyle = findViewById(R.id.modify_style);
        styleText = findViewById(R.id.demo_login_style_tv);
        languageArea = findViewById(R.id.language_area);
        TextView language = findViewById(R.id.demo_login_language);
        modifyTheme = findViewById(R.id.modify_theme);
        logoView = findViewById(R.id.logo);

        // Lets content draw underneath the status and navigation bars, which are made transparent
        // on the next lines.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        loginButton = findViewById(R.id.login_btn);
        userNameEdit = findViewById(R.id.login_user);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        loginButton.setOnClickListener(new LoginForDevClickListener(this, 0));
        // The watcher is attached before setText, so prefilling the cached user id below already
        // triggers it once.
        userNameEdit.addTextChangedListener(new ActivityTextWatcher(this, 6));
        userNameEdit.setText(UserInfo.getInstance().getUserId());
        languageArea.setOnClickListener(new LoginForDevClickListener(this, 1));
        modifyStyle.setOnClickListener(new LoginForDevClickListener(this, 2));
        modifyTheme.setOnClickListener(new LoginForDevClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each receiver is set to null after unregistering, so it is never handed to
        // unregisterReceiver a second time.
        if (themeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(themeReceiver);
            themeReceiver = null;
        }
        if (languageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(languageReceiver);
            languageReceiver = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen explicitly, and the default key handling still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A logCount of 0 means classic: the theme entry is shown and the label reads classic. Any
        // other value, e.g. 1, hides the entry and shows minimalist. Doing this in onResume
        // refreshes the screen after returning from another screen that changed the value.
        if (AppHelper.logCount == 0) {
            modifyTheme.setVisibility(View.VISIBLE);
            styleText.setText(getString(R.string.style_classic));
        } else {
            modifyTheme.setVisibility(View.GONE);
            styleText.setText(getString(R.string.style_minimalist));
        }
    }
}
