/*
 * Handles one attempt to download the server list from a link, within a chain over the links from
 * ServerSelector. A non-empty list is stored under KEY_CURR_DEFAULT_SERVER_URL_LIST, and the
 * caller is told the fetch succeeded. Any failure moves on to the next link by attempt index, and
 * a failure on the last link reports that every attempt failed.
 */
package app.solrinex;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.orhanobut.hawk.Hawk;
import com.calviro.im.bean.DefaultServerList;

import java.io.IOException;

import app.login.listeners.UrlConsumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ServerListCallback implements Callback {
    public final UrlResultCallback callback;
    /**
     * Set by the selector when attempt is the last index of the link list.
     */
    public final boolean isLastAttempt;
    public final String link;
    /**
     * Index of this link in the list; a retry fetches attempt + 1.
     */
    public final int attempt;

    public ServerListCallback(String link, boolean isLastAttempt, UrlResultCallback callback, int attempt) {
        this.link = link;
        this.isLastAttempt = isLastAttempt;
        this.callback = callback;
        this.attempt = attempt;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.d("h", "getUrlListByLink: " + link + " onFailure : " + e.getMessage());
        // Example with three links: failures at attempts 0 and 1 retry, and a failure at attempt 2
        // reports total failure.
        if (isLastAttempt) {
            ServerSelector.notifyUrlResult(true, callback);
        } else {
            ServerSelector.fetchServerListFrom(attempt + 1, callback);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        UrlResultCallback callback = this.callback;
        String link = this.link;
        try {
            // Read inside the try, so a connection lost mid-body also ends in the retry step below.
            String responseData = response.body().string();
            if (!TextUtils.isEmpty(responseData)) {
                DefaultServerList serverList = JSON.parseObject(responseData, DefaultServerList.class);
                // A null list, a missing urls field or an empty list all count as failure.
                if (serverList != null && serverList.getUrls() != null && !serverList.getUrls().isEmpty()) {
                    // Each URL is passed to a UrlConsumer before the list is saved.
                    serverList.getUrls().forEach(new UrlConsumer(4));
                    Hawk.put("KEY_CURR_DEFAULT_SERVER_URL_LIST", serverList.getUrls());
                    Log.d("h", "getUrlListByLink: " + link + " onGetDone");
                    ServerSelector.notifyUrlResult(false, callback);
                    return;
                }
                Log.d("h", "getUrlListByLink: " + link + " fail is serverList is empty");
            } else {
                Log.d("h", "getUrlListByLink: " + link + " fail responseData is empty");
            }
        } catch (Exception e) {
            Log.d("h", "getUrlListByLink: " + link + " fail Exception : " + e.getMessage());
        }
        // An empty body, an empty list, a failed read or a parse error all end in the same
        // retry-or-give-up step as onFailure.
        if (isLastAttempt) {
            ServerSelector.notifyUrlResult(true, callback);
        } else {
            ServerSelector.fetchServerListFrom(attempt + 1, callback);
        }
    }
}
