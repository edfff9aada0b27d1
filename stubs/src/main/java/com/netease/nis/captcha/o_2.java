// Stand-in for the captcha SDK's web client (obfuscated name): the page it serves, and the owner and
// kind it is created with when a web page opens a new window (ui/AlipayWebChromeClient).
package com.netease.nis.captcha;

import android.webkit.WebViewClient;

public class o_2 extends WebViewClient {
    public Object b;
    public final int kind;

    public o_2() {
        this(null, 0);
    }

    public o_2(Object owner, int kind) {
        this.b = owner;
        this.kind = kind;
    }
}
