package com.calviro.im.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backend.BackendServer;
import backend.Store;

import com.august.wqiapp.R;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.main.MainActivity;
import com.chen.database.AppDatabase;
import com.chen.database.entity.User;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.ServiceInitializer;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.AppTestSupport;

/** The login-side screens as the program opens them, against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private BackendServer server;
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        if (ServiceInitializer.getAppContext() == null) {
            // what the system does at app start for the manifest's provider
            Robolectric.setupContentProvider(ServiceInitializer.class, "com.august.wqiapp.TUICore.Init");
        }
        server = AppTestSupport.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private NewLoginActivity loginScreen() {
        return Robolectric.buildActivity(NewLoginActivity.class).setup().get();
    }

    /** The account row the app keeps in Room (read off the main thread, as Room wants). */
    private User savedAccount(String loginName) throws Exception {
        return Executors.newSingleThreadExecutor().submit(
                () -> AppDatabase.getInstance(ctx).userDao().findUserByLoginPassword(loginName)).get();
    }

    /** Job 1: a wrong password shows the server's message; the right one saves the account, logs in to IM, opens the main screen. */
    @Test
    public void passwordLogin() throws Exception {
        Store.User user = server.store.createUser("13900000101", false, "pass1234", "Bob", "28");
        Hawk.put("KEY_SERVICE_ID", "28");
        NewLoginActivity login = loginScreen();
        login.loginAccountEdit.setText("13900000101");
        login.loginPwdEdit.setText("wrong999");
        login.findViewById(R.id.btn_login_submit).performClick();
        AppTestSupport.idle(1500);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        login.loginPwdEdit.setText("pass1234");
        login.findViewById(R.id.btn_login_submit).performClick();
        AppTestSupport.next(login, MainActivity.class, 5000);
        assertEquals(user.accid, V2TIMManager.getInstance().getLoginUser());
        User saved = savedAccount("13900000101");
        assertNotNull(saved);
        assertEquals("28", saved.serviceId);
        assertEquals(user.appid, saved.userId);
        assertTrue(login.isFinishing());
    }
}
