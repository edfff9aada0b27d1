package app.service;

import android.os.Build;

/**
 * The running Android SDK level that ServiceFactory reads; null where no Android runtime is found.
 */
final class SdkVersionHolder {
    static final Integer sdkInt = read();

    private static Integer read() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Throwable e) {
            return null;
        }
    }
}
