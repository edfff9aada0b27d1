// Stand-in for the payment SDK's web window client (obfuscated name): its activity and the
// certificate-accepted flag.
package com.alipay.sdk.widget;

import android.app.Activity;

public class j_2 {
    public Activity a;
    public boolean e;
}
