package format;

/**
 * Progress text of a download log line: current, separator, total.
 */
public final class ProgressText {
    private ProgressText() {
    }

    public static String join(String separator, long current, long total) {
        return current + separator + total;
    }
}
