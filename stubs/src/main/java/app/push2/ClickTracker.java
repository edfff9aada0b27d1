// Stand-in for the payment SDK's result holder (renamed): the last result and its default, as
// ui.SslDialogClickListener sets them; also the offline-push payload type AppUtils parses into,
// and the amount parser the wallet's exchange and sale screens call (toDouble).
package app.push2;

public class ClickTracker {
    public static String result;

    public static String defaultResult() {
        return "6001";
    }

    /** The amount typed into a field; empty or unreadable text counts as 0. */
    public static double toDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }
}
