/*
 * Checks the about screen. Its version line must show the IM SDK's own version string, and tapping
 * the IM line must send a VIEW intent for the product page. The title bar's left group must finish
 * the activity.
 */
package com.calviro.im.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutIMMinamalistActivityTest {
    @Test
    public void showsSdkVersionOpensProductPageAndGoesBack() {
        AboutIMMinamalistActivity about = Robolectric.buildActivity(AboutIMMinamalistActivity.class).setup().get();
        assertEquals(V2TIMManager.getInstance().getVersion(), about.versionLine.getContent());

        about.imLine.performClick();
        // The intent is only recorded by the shadow and never launched, so the test checks its
        // action and data alone.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://cloud.tencent.com/product/im", page.getDataString());

        about.titleBar.getLeftGroup().performClick();
        assertTrue(about.isFinishing());
    }
}
