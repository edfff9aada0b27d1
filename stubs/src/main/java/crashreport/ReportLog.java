// Stand-in for the crash reporter SDK's log (renamed): messages go to the Android log; reporting
// has no server on this host, so starting it only logs.
package crashreport;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import crashstrategy.InitStrategy;

public class ReportLog {
    public static final String TAG = "CrashReport";
    public static final Map<String, String> info = new HashMap<>();
    public static boolean debugEnabled;

    public static boolean log(String format, int level, Object... args) {
        String message = args == null || args.length == 0 ? format : String.format(format, args);
        Log.println(level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : Log.INFO, TAG, message);
        return true;
    }

    public static boolean logError(int level, Throwable t) {
        return log(Log.getStackTraceString(t), level);
    }

    public static void putInfo(String key, String value) {
        info.put(key, value);
    }

    public static void startReporting(Context context, InitStrategy strategy) {
        log("reporting started (no report server)", 0);
    }
}
