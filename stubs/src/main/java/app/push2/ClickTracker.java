// Stand-in for the payment SDK's result holder (renamed): the last result and its default, as
// ui.SslDialogClickListener sets them; also the offline-push payload type AppUtils parses into.
package app.push2;

public class ClickTracker {
    public static String result;

    public static String defaultResult() {
        return "6001";
    }
}
