package text;

/**
 * The text a chat sends for a text the app writes itself (the greeting after a friend request is
 * accepted): the text as written.
 */
public final class RandomBytes {
    private RandomBytes() {
    }

    public static String encodeText(String text) {
        return text;
    }
}
