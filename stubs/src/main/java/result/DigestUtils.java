// Stand-in for the payment SDK's result-status table (renamed package): a code is its own status,
// and its memo is a plain text.
package result;

public class DigestUtils {
    public static int resolveCode(int code) {
        return code;
    }

    public static int getStatus(int code) {
        return code;
    }

    public static String getMemo(int code) {
        return code == 6001 ? "canceled" : "";
    }
}
