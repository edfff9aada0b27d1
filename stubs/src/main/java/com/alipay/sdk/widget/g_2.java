// Stand-in for the payment SDK's web window host (obfuscated name): a layout on its activity.
package com.alipay.sdk.widget;

import android.app.Activity;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public Activity a;

    public g_2(Activity activity) {
        super(activity);
        this.a = activity;
    }
}
