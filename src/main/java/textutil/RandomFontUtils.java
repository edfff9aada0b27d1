package textutil;

/**
 * The text a chat shows for a message's text (names, lines, bodies): the text as sent.
 */
public final class RandomFontUtils {
    private RandomFontUtils() {
    }

    public static String sanitize(String text) {
        return text;
    }
}
