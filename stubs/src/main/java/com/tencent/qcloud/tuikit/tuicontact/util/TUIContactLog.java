// Stand-in for the UI kit's TUIContact TUIContactLog (not served by any registry): log lines under
// the kit's tag prefix.
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.util.Log;

public class TUIContactLog {

    public static void d(String tag, String msg) {
        Log.d("TUIContact-" + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e("TUIContact-" + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i("TUIContact-" + tag, msg);
    }
}
