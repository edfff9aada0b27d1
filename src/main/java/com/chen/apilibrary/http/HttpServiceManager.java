/*
 * Builds, once and lazily, the Retrofit service HttpClient calls, backed by one OkHttpClient with
 * 60-second timeouts, a custom DNS, a hostname verifier and two interceptors. getRetrofit is the
 * entry point; it calls initOkHttpClient the first time, and both results stay cached in static
 * fields. The first interceptor redirects every request to the base URL current at that moment and
 * adds authorization headers when a token exists.
 */
package com.chen.apilibrary.http;

import util.StringOps;

import android.text.TextUtils;

import app.storage.AppHelper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import verifier.AppHostnameVerifier;

/**
 * 提供okhttp、retrofit的配置
 */
public class HttpServiceManager {

    /**
     * Shared by the connect, read and write timeouts, in seconds.
     */
    private static final int DEFAULT_TIMEOUT = 60;
    private static Retrofit retrofit;
    private static OkHttpClient client;
    private static RetrofitInterface retrofitInterface;

    /**
     * Synchronized so concurrent first calls cannot build two Retrofit instances; the base URL
     * given to the builder is read only once, so later base URL changes reach requests only
     * through the interceptor's rewrite.
     */
    public synchronized static RetrofitInterface getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder;
            builder = new Retrofit.Builder().baseUrl(app.config.AppHelper.getCurrentBaseUrl())
                    .client(initOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofit = builder.build();
            retrofitInterface = retrofit.create(RetrofitInterface.class);
        }
        return retrofitInterface;
    }

    private static OkHttpClient initOkHttpClient() {
        try {
            // Reached only from getRetrofit under its lock, which is what keeps this
            // unsynchronized null check from creating two clients.
            if (client == null) {
                // 日志拦截器
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
                // At level NONE this interceptor logs nothing, so HttpLogger receives no lines
                // unless the level is raised.
                loggingInterceptor
                        .setLevel(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .dns(OkHttpDns.getInstance())
                        .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//设置连接超时时间
                        .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//设置读取超时时间
                        .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//设置写入超时时间

                builder.hostnameVerifier(new AppHostnameVerifier(1));
                Interceptor interceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read again on every request, so a server switch takes effect
                        // without rebuilding Retrofit or the client.
                        String newBaseUrl = app.config.AppHelper.getCurrentBaseUrl();

                        // the "domain" header is checked but does not change the base URL
                        List<String> headerValues = request.headers("domain");
                        if (headerValues.size() > 0) {
                            headerValues.get(0).equals("balance");
                            headerValues.get(0).equals("wallet");
                        }
                        // The encoded path and, when non-empty, the query of the URL Retrofit
                        // built are joined onto the current base URL with StringOps; a null or
                        // empty query adds no "?".
                        String oldUrl = request.url().encodedPath();
                        String oldQuery = request.url().encodedQuery();
                        String targetUrl = StringOps.concatPlain(newBaseUrl, oldUrl);
                        if (!TextUtils.isEmpty(oldQuery)) {
                            targetUrl = StringOps.concat3(targetUrl, "?", oldQuery);
                        }

                        // Without a token the request is only redirected; method and body are
                        // carried over unchanged either way.
                        String token = AppHelper.getHttpToken();
                        Request build;
                        if (token != null) {
                            build = request.newBuilder()
                                    .addHeader("Authorization", token)
                                    .addHeader("App-Authorization", "wuquan")
                                    .method(request.method(), request.body())
                                    .url(targetUrl).build();
                        } else {
                            build = request.newBuilder()
                                    .method(request.method(), request.body())
                                    .url(targetUrl).build();
                        }

                        return chain.proceed(build);
                    }
                };
                // OkHttp runs application interceptors in the order added, so the logger sees the
                // rewritten URL and headers.
                builder.addInterceptor(interceptor);
                builder.addInterceptor(loggingInterceptor);
                client = builder.build();
            }
            return client;
        } catch (Exception e) {
            // Any failure while building the client surfaces as an unchecked exception from
            // getRetrofit.
            throw new RuntimeException(e);
        }
    }
}
