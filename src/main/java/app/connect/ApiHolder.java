/*
 * Holds one shared ApiCallDispatcher, created once in the static initializer together with the
 * main-thread Looper.
 */
package app.connect;

import android.os.Looper;

import app.api.ApiCallDispatcher;

public final class ApiHolder {
    public static final ApiHolder INSTANCE;
    public final ApiCallDispatcher dispatcher;

    static {
        INSTANCE = new ApiHolder(new ApiCallDispatcher(), Looper.getMainLooper());
    }

    public ApiHolder(ApiCallDispatcher dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
    }
}
