// Stand-in for the one-tap login SDK's result encoder (renamed package): passes the text on.
package app.push;

public class ErrorCodes {
    public static String encode(String text) {
        return text;
    }
}
