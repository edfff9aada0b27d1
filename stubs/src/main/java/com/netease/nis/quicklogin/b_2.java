// Stand-in for the one-tap login SDK's operator (obfuscated names). One-tap login is unavailable
// here: both requests answer the listener with an error.
package com.netease.nis.quicklogin;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class b_2 {
    public Object a;
    public String c;

    public Operator a() {
        return new Operator();
    }

    public static class Operator {
        public void c(String token, QuickLoginPreMobileListener listener) {
            listener.onGetMobileNumberError(token, "one-tap login unavailable");
        }

        public void b(Object context, String businessId, String token, QuickLoginTokenListener listener) {
            listener.onGetTokenError(token, -1, "one-tap login unavailable");
        }
    }
}
