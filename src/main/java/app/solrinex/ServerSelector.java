/*
 * Chooses which server the app uses. fetchServerListFrom tries the list of links one asynchronous
 * request at a time, with ServerListCallback moving to the next index, and notifyUrlResult ends
 * the chain. findFastestServer probes every stored server in parallel, waits for all results, then
 * saves and announces the one with the lowest positive delay.
 */
package app.solrinex;

import android.util.Log;

import com.chen.apilibrary.bean.MessageEvent;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;

import app.cache.MockApiUrls;
import app.config.AppHelper;

import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import okhttp3.Request;

public abstract class ServerSelector {
    public static final int DEFAULT_INDEX = 0;

    public static void notifyUrlResult(boolean allFailed, UrlResultCallback callback) {
        // Only a total failure shows a toast; the callback runs in both cases.
        if (allFailed) {
            ToastUtil.toastShortMessage("无法获取线路");
            Log.d("h", "getUrlListByLink: all Done fail 无法获取线路");
        }
        if (callback != null) {
            callback.onResult();
        }
    }

    public static ServerUrlBean findFastestServer() {
        Log.d("h", "getFastUrl: start");
        List<ServerUrlBean> servers = AppHelper.getDefaultServerUrlList();

        if (servers != null && !servers.isEmpty()) {
            try {
                CountDownLatch latch = new CountDownLatch(servers.size());
                servers.forEach(new DelayProbeConsumer(latch));
                // Blocks the calling thread until every probe has counted down, one per server.
                latch.await();

                Log.d("h", "getFastUrl: all done");

                // Example: delays 120, -1 and 80 leave 120 and 80 after the filter, so 80 wins. If
                // no server has a positive delay, orElseThrow throws and the catch path returns
                // null.
                ServerUrlBean minServerUrlBean = servers.stream()
                        .filter(new ReachableServerFilter())
                        .min(Comparator.comparingLong(new ServerDelayExtractor()))
                        .orElseThrow(NoSuchElementException::new);

                if (minServerUrlBean != null) {
                    Log.d("h", "getFastUrl: all done : " + minServerUrlBean.name + " " + minServerUrlBean.url + " "
                            + minServerUrlBean.delay);
                    AppHelper.saveSelectedServerUrl(minServerUrlBean);
                    EventBus.getDefault()
                            .post(new MessageEvent("refresh_server_url"));
                    return minServerUrlBean;
                }
            } catch (Exception e) {
                Log.d("h", "getFastUrl: Exception : " + e.getMessage());
            }
        }
        return null;
    }

    public static void fetchServerListFrom(int index, UrlResultCallback callback) {
        List<String> urls = MockApiUrls.links();
        // With three links, only index 2 is the last attempt; an index past the end makes get
        // throw.
        boolean isLastAttempt = index == urls.size() - 1;
        String link = urls.get(index);

        Log.d("h", "getUrlListByLink: " + link + " start");

        Request request = new Request.Builder().url(link).get().build();

        // Each request uses a new OkHttpClient, and the callback carries the index for the next
        // retry.
        new OkHttpClient()
                .newCall(request)
                .enqueue(new ServerListCallback(link, isLastAttempt, callback, index));
    }
}
