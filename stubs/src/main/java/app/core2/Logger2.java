// Stand-in for the crash reporter's log, lock, time and upload helpers (renamed): log lines go to
// logcat, file locks are held in memory, and no report leaves the device (postReport answers -1).
package app.core2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Logger2 {
    public interface UpdateListener {
        void onStrategyUpdated();
    }

    public static UpdateListener listener;
    public static long intervalMillis;
    public static int maxCount;
    public static long periodMillis;
    private static final Set<String> locks = new HashSet<>();

    public static boolean log(String format, int level, Object... args) {
        return CrashUtil.log(format, level, args);
    }

    public static boolean logThrowable(int level, Throwable t) {
        return CrashUtil.report(level <= 0 ? Log.INFO : level, t);
    }

    public static boolean logError(int level, Throwable t) {
        return logThrowable(level, t);
    }

    public static <T> T unmarshall(byte[] data, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The context is ignored and the lock lives only in this process's set, where the crash
     * reporter locks a file instead; a held name makes a second call answer false until unlockFile
     * removes it.
     */
    public static synchronized boolean tryLockFile(Context context, String name) {
        return locks.add(name);
    }

    public static synchronized boolean unlockFile(Context context, String name) {
        return locks.remove(name);
    }

    public static boolean tryLock(Context context, String name) {
        return tryLockFile(context, name);
    }

    public static boolean unlock(Context context, String name) {
        return unlockFile(context, name);
    }

    public static long todayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long baseTimeMillis() {
        return System.currentTimeMillis();
    }

    public static Pair<Integer, String> postReport(String body, Map<String, String> headers) {
        return new Pair<>(-1, "no report server");
    }

    public static boolean isValidUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static void deleteOldFiles(String dir, String prefix, long maxAge, String suffix) {
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) return;
        long now = System.currentTimeMillis();
        for (File f : files) {
            String n = f.getName();
            if (n.startsWith(prefix) && n.endsWith(suffix) && now - f.lastModified() > maxAge) f.delete();
        }
    }
}
