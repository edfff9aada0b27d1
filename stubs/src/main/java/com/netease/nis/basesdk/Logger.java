// Stand-in for the NetEase SDKs' logger.
package com.netease.nis.basesdk;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("NIS", message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
