// Stand-in for the crash reporter SDK's custom-log buffer (renamed).
package crashreport;

import android.content.Context;

public class LogBuffer {
    public static StringBuilder buffer;

    public static synchronized void init(Context context) {
        if (buffer == null) {
            buffer = new StringBuilder();
        }
    }
}
