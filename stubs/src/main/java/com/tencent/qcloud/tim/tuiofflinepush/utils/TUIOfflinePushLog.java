// Stand-in for the offline-push plugin's log (com.tencent.qcloud.tim.tuiofflinepush.utils): written from the app's callers.
package com.tencent.qcloud.tim.tuiofflinepush.utils;

import android.util.Log;

public class TUIOfflinePushLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
