// Stand-in for the crash reporter's log and file helpers (renamed): a log line, an error report
// and a text packed as the bytes of a named file, as app.core2 calls them.
package app.core2;

import android.util.Log;

import java.nio.charset.StandardCharsets;

public class CrashUtil {
    public static boolean log(String format, int level, Object... args) {
        Log.println(level <= 0 ? Log.INFO : level, "CrashReport", args.length == 0 ? format : String.format(format, args));
        return true;
    }

    public static boolean report(int level, Throwable t) {
        Log.println(level, "CrashReport", Log.getStackTraceString(t));
        return true;
    }

    public static byte[] readFileBytes(String text, String fileName) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
