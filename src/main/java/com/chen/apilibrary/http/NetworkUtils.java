/*
 * Times a plain GET made with a fresh OkHttpClient and maps the delay to a display colour string.
 */
package com.chen.apilibrary.http;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkUtils {

    public interface NetworkUtilCallback {
        void getDelayDone(long delay);
    }

    /**
     * Blocks the calling thread until the response arrives; the callback gets whole milliseconds,
     * e.g. 250,000,000 ns elapsed becomes 250, or -1 on any exception.
     */
    public static void getNetworkDelay(String url, NetworkUtilCallback callback) {
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            long startTime = System.nanoTime();
            Response response = client.newCall(request).execute();
            long endTime = System.nanoTime();
            response.close();
            long delayTime = (endTime - startTime) / 1000000L;
            callback.getDelayDone(delayTime);
        } catch (Exception e) {
            e.printStackTrace();
            callback.getDelayDone(-1);
        }
    }

    /**
     * 根据延迟值返回颜色
     *
     * @param delay 延迟值
     * @return 颜色
     */
    public static String getColorByDelay(long delay) {
        // The -1 failure value lands in this branch; 100 ms and above share one colour.
        if (delay < 0) {
            return "#CC3428";
        } else if (delay < 100) {
            return "#70C160";
        } else {
            return "#F0A05E";
        }
    }
}
