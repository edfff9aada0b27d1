// Stand-in for the push service's Xiaomi vendor receiver: the cached vendor result and its prefs key,
// as tasks.OtherPushRunnable reads and writes them.
package com.tencent.android.mipush;

public class XMPushMessageReceiver {
    public static String a;

    public static String a() {
        return "xg_mi_return_msg";
    }
}
