/*
 * Registers a new account on the login screen and then signs in with the same phone and password.
 * It checks that the backend created the user and that the IM SDK ends up logged in as that user's
 * accid. The backend is started first and stopped in finally, so a failed assertion still shuts it
 * down.
 */
package com.calviro.im.login.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import backend.BackendServer;
import backend.Store;

import com.august.wqiapp.R;
import com.calviro.im.main.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class RegisterThenLoginTest {
    @Test
    public void registerWithSentCodeThenLoginReachesMainScreen() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            String phone = "13800138011";
            // The service ID is stored before the activity is created, so anything the screen
            // reads during setup already sees it.
            Hawk.put("KEY_SERVICE_ID", "28");
            NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
            login.findViewById(R.id.tab_register).performClick();
            login.regAccountEdit.setText(phone);
            login.regCountdown.performClick();
            // Tapping the countdown asks the backend for a code. The wait lets that request
            // finish, so the outbox then holds the code sent to this phone.
            AppTestSupport.idle(1000);
            String code = server.store.outbox.get(phone);
            assertNotNull(code);
            login.regCodeEdit.setText(code);
            login.regPwdEdit.setText("abc12345");
            login.agreeCheck.setChecked(true);
            login.findViewById(R.id.btn_reg_submit).performClick();
            AppTestSupport.idle(1000);
            Store.User user = server.store.findUser(phone);
            assertNotNull(user);

            login.findViewById(R.id.tab_login).performClick();
            login.loginAccountEdit.setText(phone);
            login.loginPwdEdit.setText("abc12345");
            login.findViewById(R.id.btn_login_submit).performClick();
            // Waits up to 5000 ms for the login screen to start MainActivity. The IM login user is
            // then compared with the accid the backend gave the account at registration.
            AppTestSupport.next(login, MainActivity.class, 5000);
            assertEquals(user.accid, V2TIMManager.getInstance().getLoginUser());
        } finally {
            server.stop();
        }
    }
}
