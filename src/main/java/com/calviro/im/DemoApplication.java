package com.calviro.im;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.login.AppNotifyListener;
import app.login.LoginCallback;
import app.login.LoginStateListener;
import app.push2.PushEventListener;

import com.calviro.im.bean.UserInfo;
import com.calviro.im.login.newui.NewLoginActivity;
import com.chen.database.AppDatabase;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Application: sets up storage, the IM listeners and the database before the first screen.
 */
public class DemoApplication extends Application {
    public static DemoApplication instance;
    public static Context context;

    public boolean loggedIn;
    private LoginStateListener loginStateListener;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        // Hawk's default encryption needs a crypto library the app does not ship.
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        app.storage.AppHelper.appContext = this;
        new TIMAppService();
        loginStateListener = new LoginStateListener(this);
        TUILogin.addLoginListener(loginStateListener);
        EventBus.getDefault().register(this);
        TUICore.registerEvent("eventIMSDKInitStateChanged", "eventSubKeyStartInit", new AppNotifyListener(this, 0));
        TUICore.registerEvent("eventIMSDKInitStateChanged", "eventSubKeyStartInit", new AppNotifyListener(this, 1));
        TUICore.registerEvent("offlinePushNotifyEvent", "notifyNotificationEvent", new PushEventListener());
        AppDatabase.getInstance(this);
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    /** HttpClient posts "401" when the backend has dropped the token: log out of the IM, then handleLogout. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageBus(String message) {
        if ("401".equals(message)) {
            TUILogin.logout(new LoginCallback(loginStateListener, 0));
        }
    }

    /** Kicked offline or signature expired: forget the user and go back to the login screen. */
    public void handleLogout() {
        loggedIn = false;
        UserInfo.getInstance().cleanUserInfo();
        app.storage.AppHelper.setHttpToken("");
        Intent intent = new Intent(this, NewLoginActivity.class);
        intent.putExtra("logout", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
