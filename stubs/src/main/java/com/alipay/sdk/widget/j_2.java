// Stand-in for the payment SDK's web window client (obfuscated name): its activity, the
// certificate-accepted flag, the animating flag, the finish-on-back flag and the web window it
// shows.
package com.alipay.sdk.widget;

import android.app.Activity;

public class j_2 extends g_2 implements web.WebBackHandler {
    public boolean b;
    public boolean e;
    public boolean d;
    public WebViewWindow f;

    public j_2(Activity activity) {
        super(activity);
    }
}
