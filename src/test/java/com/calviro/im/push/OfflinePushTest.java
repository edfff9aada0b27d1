/*
 * Drives the app's offline-push handling end to end under Robolectric: a push broadcast or kit
 * event carrying an `ext` JSON leads to the splash screen, then the main screen, then the chat it
 * names. Whether a push opens anything depends on the IM login state and the kit's host type, so
 * the IM login comes from `imLogin` and the host type is put back afterwards. The last test puts
 * the main screen in the background and checks that incoming messages raise a system notification
 * only while the new-message remind flag in Hawk is on.
 */
package com.calviro.im.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calviro.im.SplashActivity;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.main.MainActivity;
import com.orhanobut.hawk.Hawk;
import app.solrinex.OfflinePushHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class OfflinePushTest {
    /**
     * Push payload handed through every hop; its `chatId` is what the chat screen must finally
     * receive, and the same string is compared verbatim at each step.
     */
    private static final String EXT = "{\"chatId\":\"u3009\",\"chatType\":1,\"chatName\":\"Pushed\"}";

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's providers, which Android creates before the Application (Robolectric doesn't). */
    @Before
    public void createProviders() throws Exception {
        AppTestSupport.startProviders();
    }

    /**
     * Inits the IM SDK with a fixed app id and logs the user in, so push events see a logged-in
     * session and open nothing.
     */
    private static void imLogin(String userID) {
        V2TIMManager.getInstance().initSDK(app(), 1400000001, null, null);
        V2TIMManager.getInstance().login(userID, "sig", null);
    }

    @Test
    public void pushBroadcastWhileLoggedOutOpensSplashWithExtThenMainScreen() throws Exception {
        // The IM session is logged out, but the stored user has an id, a sig and auto-login on, so
        // the splash can go on to the main screen.
        V2TIMManager.getInstance().logout(null);
        UserInfo.getInstance().setUserId("u3001");
        UserInfo.getInstance().setUserSig("sig-u3001");
        UserInfo.getInstance().setAutoLogin(true);
        // The broadcast is addressed to this package; idling the main looper lets the receiver run
        // and start the splash before the started-activity queue is read.
        app().sendBroadcast(new Intent("com.august.wqiapp.BROADCAST_PUSH_RECEIVER").setPackage(app().getPackageName()).putExtra("ext", EXT));
        ShadowLooper.idleMainLooper();

        // The splash is reached by an action, not a class name, so the manifest lookup below
        // checks that the action really resolves to `SplashActivity`.
        Intent splashIntent = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.qloud.splash", splashIntent.getAction());
        assertEquals(SplashActivity.class.getName(), app().getPackageManager().resolveActivity(splashIntent, 0).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        ShadowLooper.idleMainLooper();
        // The splash must pass `ext` on unchanged to `MainActivity`, which then opens the C2C chat
        // for the `chatId` inside it.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(EXT, main.getStringExtra("ext"));

        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.qcloud.tuikit.tuichat.newui.page.TUIC2CChatNewActivity", chat.getComponent().getClassName());
        assertEquals("u3009", chat.getStringExtra("chatId"));
    }

    @Test
    public void pushEventOpensSplashOrTellsTheHostOnlyWhenLoggedOut() {
        // While logged in, the push event is swallowed: nothing is started.
        imLogin("u3002");
        Map<String, Object> param = new HashMap<>();
        param.put("ext", EXT);
        TUICore.notifyEvent("offlinePushNotifyEvent", "notifyNotificationEvent", param);
        assertNull(shadowOf(app()).getNextStartedActivity());

        V2TIMManager.getInstance().logout(null);
        TUICore.notifyEvent("offlinePushNotifyEvent", "notifyNotificationEvent", param);
        Intent splashIntent = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.qloud.splash", splashIntent.getAction());
        assertEquals(EXT, splashIntent.getStringExtra("ext"));

        // Run inside a host app (host type 1), a push while logged out goes to the host as its
        // login event instead, the ext kept for it.
        List<String> hostEvents = new ArrayList<>();
        // Listens for the host's login event to see the push routed there instead of to the
        // splash.
        TUICore.registerEvent("notifyRTCubeEventKey", "notifyRTCubeLoginSubKey", (key, subKey, p) -> hostEvents.add(subKey));
        // Clears the splash intent left from the logged-out case, so the null check at the end
        // only sees what the host-type run started.
        shadowOf(app()).clearNextStartedActivities();
        // Host type 1 is reset to 0 in `finally` because it is static kit config that would
        // otherwise leak into later tests.
        TUIConfig.setTUIHostType(1);
        try {
            TUICore.notifyEvent("offlinePushNotifyEvent", "notifyNotificationEvent", param);
        } finally {
            TUIConfig.setTUIHostType(0);
        }
        // (each test's Application registered the push listener again with the kit's static events)
        assertTrue(hostEvents.contains("notifyRTCubeLoginSubKey"));
        // The `ext` is parked in a static field for the host to use after its login.
        assertEquals(EXT, OfflinePushHelper.pendingExt);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void messageInBackgroundNotifiesOnlyWhenRemindIsOn() {
        imLogin("u3003");
        // Setup followed by pause and stop puts the main screen in the background, the state in
        // which a message should raise a notification.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();

        messages.sendMessageAs("u3004", messages.createTextMessage("hello"), "u3003", null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(notifications).size());

        // Notifications are cleared first so the zero count reflects only the second message, sent
        // with the remind flag off.
        notifications.cancelAll();
        Hawk.put("KEY_NEW_MESSAGE_REMIND", false);
        messages.sendMessageAs("u3004", messages.createTextMessage("again"), "u3003", null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(notifications).size());
        main.destroy();
    }
}
