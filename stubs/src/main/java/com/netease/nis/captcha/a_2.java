// Stand-in for a step of the captcha SDK (obfuscated name) that the merged runnable posts and
// whose view click step the merged click dispatcher calls: no captcha service runs here, so both
// do nothing.
package com.netease.nis.captcha;

import android.view.View;

public class a_2 {
    public static void a(a_2 step) {
    }

    public static void b(a_2 owner, View view) {
    }
}
