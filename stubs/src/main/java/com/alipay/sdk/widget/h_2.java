// Stand-in for the payment SDK's web window download holder (obfuscated name): the activity that
// opens a download.
package com.alipay.sdk.widget;

import android.app.Activity;

public class h_2 {
    public Activity a;
}
