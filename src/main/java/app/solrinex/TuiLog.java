package app.solrinex;

import com.tencent.imsdk.common.IMLog;

/**
 * 名称:TuiLog
 * 描述:Base app log class
 */
public abstract class TuiLog extends IMLog {
    /**
     * 日志（info）
     *
     * @param classic 类名
     * @param logs    日志信息
     */
    public static void i(String classic, String logs) {
        // Every tag gets the same prefix at all three levels, so one classic value shows up under
        // one tag whatever the level.
        IMLog.i("TUIKitDemo-".concat(classic), logs);
    }

    /**
     * 日志（debug）
     *
     * @param classic 类名
     * @param logs    日志信息
     */
    public static void d(String classic, String logs) {
        IMLog.d("TUIKitDemo-".concat(classic), logs);
    }

    /**
     * 日志（error）
     *
     * @param classic 类名
     * @param logs    日志信息
     */
    public static void e(String classic, String logs) {
        IMLog.e("TUIKitDemo-".concat(classic), logs);
    }

}
