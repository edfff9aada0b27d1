// Stand-in for the UI kit's TUIChat TUIChatLog (not served by any registry): log lines under the
// kit's tag prefix.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public class TUIChatLog {

    public static void e(String tag, String msg) {
        Log.e("TUIChat-" + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i("TUIChat-" + tag, msg);
    }
}
