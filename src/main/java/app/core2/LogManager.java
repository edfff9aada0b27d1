/*
 * Static holder for a log buffer. init runs at most once, creates a single-thread executor and an
 * empty StringBuilder, and keeps the context. readLogBytes passes the buffered text and a fixed
 * log file name to CrashUtil.readFileBytes.
 */
package app.core2;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LogManager {

    public static Context appContext;
    public static StringBuilder logBuffer;
    public static boolean initialized;
    public static ExecutorService executor;
    public static final Object lock = null;

    static {
        try {
            new SimpleDateFormat("MM-dd HH:mm:ss");
        } catch (Throwable e) {
            CrashUtil.report(3, e.getCause());
        }
    }

    public static synchronized void init(Context context) {
        // A null context returns without marking the class initialized, so a later call can still
        // succeed.
        if (initialized || context == null) {
            return;
        }
        try {
            executor = Executors.newSingleThreadExecutor();
            logBuffer = new StringBuilder(0);
            appContext = context;

            String processName = AppInfo.from(context).processName;
            String path = appContext.getFilesDir().getPath();
            android.os.Process.myPid();
        } catch (Throwable unused) {
        }
        // Set even when setup throws, so a failed init is never retried.
        initialized = true;
    }

    /**
     * Requires a successful init first. Before that, logBuffer is null and toString throws
     * NullPointerException.
     */
    public static byte[] readLogBytes() {
        return CrashUtil.readFileBytes(logBuffer.toString(), "BuglyLog.txt");
    }
}
