// Stand-in for a piece of the captcha SDK (renamed): its view click step.
package com.netease.nis.captcha;

import android.view.View;

public class a_2 {
    public static void b(a_2 owner, View view) {
    }
}
