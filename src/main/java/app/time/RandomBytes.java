package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the bill screens.
 */
public final class RandomBytes {
    private RandomBytes() {
    }

    /** seconds since the epoch, in the given SimpleDateFormat pattern. */
    public static String formatDate(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
