// Stand-in for a library's error text helper (renamed package): the prefix and the exception.
package strings;

public class ExceptionMessages {
    public static String appendTo(Throwable error, StringBuilder prefix) {
        return prefix.append(error).toString();
    }
}
