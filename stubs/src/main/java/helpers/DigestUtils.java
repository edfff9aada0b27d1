// Stand-in for the one-tap login SDK's error text helper (renamed package): the prefix and the
// exception.
package helpers;

public class DigestUtils {
    public static String appendException(Throwable exception, StringBuilder prefix) {
        return prefix.append(exception).toString();
    }
}
