// Stand-in for the payment SDK's sign-in page (obfuscated field names): its web view, its return
// url, the certificate-accepted flag and its start flag.
package com.alipay.sdk.auth;

import android.app.Activity;
import android.webkit.WebView;

public class AuthActivity extends Activity {
    public static int g;
    public WebView a;
    public String b;
    public boolean e;
}
