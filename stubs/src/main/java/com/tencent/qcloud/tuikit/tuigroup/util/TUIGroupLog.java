// Stand-in for the UI kit's TUIGroup TUIGroupLog (not served by any registry): log lines under the
// kit's tag prefix.
package com.tencent.qcloud.tuikit.tuigroup.util;

import android.util.Log;

public class TUIGroupLog {

    public static void e(String tag, String msg) {
        Log.e("TUIGroup-" + tag, msg);
    }
}
