/*
 * Sends each line from OkHttp's logging interceptor to the Android debug log, tag OkHttp.
 */
package com.chen.apilibrary.http;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 日志打印方法，由开发者自己定义
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Log.d("OkHttp", message);
    }

}
