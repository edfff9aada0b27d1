// Stand-in for TUICore's screen helper (com.tencent.qcloud.tuicore.util.ScreenUtil): written from the app's callers.
package com.tencent.qcloud.tuicore.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dpValue) {
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
