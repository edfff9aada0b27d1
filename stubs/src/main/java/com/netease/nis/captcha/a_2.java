// Stand-in for a step of the captcha SDK (obfuscated name) that the merged runnable posts: no
// captcha service runs here, so it does nothing.
package com.netease.nis.captcha;

public class a_2 {
    public static void a(a_2 step) {
    }
}
