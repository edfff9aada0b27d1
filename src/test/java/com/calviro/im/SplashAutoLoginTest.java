/*
 * Launches the app's launcher activity under Robolectric twice. With a saved user and auto-login,
 * the splash screen opens MainActivity and finishes; with no saved user, it opens NewLoginActivity
 * and finishes.
 */
package com.calviro.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.august.wqiapp.R;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashAutoLoginTest {
    @Test
    public void launcherWithSavedUserReachesMainScreen() throws Exception {
        // A saved user id and signature with auto-login on is what sends the splash screen to the
        // main screen.
        UserInfo.getInstance().setUserId("u1001");
        UserInfo.getInstance().setUserSig("sig-u1001");
        UserInfo.getInstance().setAutoLogin(true);
        Context app = RuntimeEnvironment.getApplication();
        // The launcher class is read from the manifest's launch intent, so the test opens whatever
        // activity is declared as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs work the splash screen posted to the main looper before the started activity is
        // read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The main screen is built from the intent the splash screen sent, and it must lay out
        // three entries in its navigation bar.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.main_navigation_bar)).getChildCount());
    }

    @Test
    public void launcherWithoutSavedUserOpensLoginScreen() {
        // Clearing the saved user is what sends the splash screen to the login screen.
        UserInfo.getInstance().cleanUserInfo();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
