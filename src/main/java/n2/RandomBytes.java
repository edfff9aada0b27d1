package n2;

/**
 * The text a row shows for a name the server sends: the name as written.
 */
public final class RandomBytes {
    private RandomBytes() {
    }

    public static String format(String text) {
        return text;
    }
}
