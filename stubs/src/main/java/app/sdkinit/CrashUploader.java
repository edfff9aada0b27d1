// Stand-in for the HTTP-DNS stats uploader and config fetcher (renamed package): no service, so
// nothing is due and no config address is known.
package app.sdkinit;

import dns.ApiCallResult;

public class CrashUploader {
    public static long lastTime = System.nanoTime();
    public static long interval = Long.MAX_VALUE;
    private static boolean uploadEnabled;

    public static boolean isUploadDue() {
        return false;
    }

    public static void setUploadEnabled(boolean enabled) {
        uploadEnabled = enabled;
    }

    public static void uploadNow() {
        lastTime = System.nanoTime();
    }

    public static ApiCallResult fetchConfig(Object request) {
        return null;
    }
}
