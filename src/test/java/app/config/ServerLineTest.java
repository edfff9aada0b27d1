/*
 * Checks how the app picks its server line. With nothing stored, the built-in list has three lines
 * and the current base URL is the built-in default. The test then points KEY_SERVER_LIST_LINKS at
 * a local backend, fetches the list and checks that the fetched line becomes the default, the
 * fastest, the selected and the request target. Last, it feeds a response cut off mid-body and
 * checks that the fetch still ends without dropping the saved lines.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.chen.apilibrary.bean.ServerUrlBean;
import com.chen.apilibrary.http.HttpServiceManager;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.solrinex.ServerSelector;

@RunWith(RobolectricTestRunner.class)
public class ServerLineTest {
    @Test
    public void fetchedLineIsSelectedSavedAndUsedWithoutTrailingSlash() throws Exception {
        // nothing stored: the built-in list and line
        assertEquals(3, AppHelper.getDefaultServerUrlList().size());
        assertEquals(AppHelper.getDefaultServerUrl().url, AppHelper.getCurrentBaseUrl());

        // Port 0 lets the system pick a free port, and baseUrl() reports the address the backend
        // actually bound.
        BackendServer server = new BackendServer().start(0);
        try {
            Hawk.put("KEY_SERVER_LIST_LINKS", Collections.singletonList(server.baseUrl() + "/lines"));
            CountDownLatch fetched = new CountDownLatch(1);
            // The fetch reports completion only through its callback, so the latch lets the test
            // thread wait up to 10 seconds for it.
            ServerSelector.fetchServerListFrom(ServerSelector.DEFAULT_INDEX, fetched::countDown);
            assertTrue(fetched.await(10, TimeUnit.SECONDS));
            List<ServerUrlBean> lines = AppHelper.getDefaultServerUrlList();
            // The fetched list replaces the three built-in lines with the backend's single line,
            // which is flagged as the default.
            assertEquals(1, lines.size());
            assertTrue(lines.get(0).isDefault);

            assertEquals(server.baseUrl(), ServerSelector.findFastestServer().url);
            assertEquals(server.baseUrl(), AppHelper.getSelectedServerUrl().url);
            assertFalse(AppHelper.getCurrentBaseUrl().endsWith("/"));
            // the app's requests reach that line (no token yet: the server's login check answers)
            assertEquals("401", HttpServiceManager.getRetrofit().getLoginDeviceRecords().blockingFirst().getCode());

            // A selection whose url is the empty string must not be used, so getCurrentBaseUrl
            // falls back to the built-in default line.
            ServerUrlBean empty = AppHelper.getSelectedServerUrl();
            empty.url = "";
            AppHelper.saveSelectedServerUrl(empty);
            assertEquals(AppHelper.getDefaultServerUrl().url, AppHelper.getCurrentBaseUrl());

            // a list whose connection drops mid-body still ends the fetch; the saved lines stay
            try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                new Thread(() -> {
                    try (Socket socket = cut.accept()) {
                        // Content-Length promises 100 bytes but only a short fragment follows;
                        // closing the socket at the end of the try block cuts the body off.
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"urls\"".getBytes());
                    } catch (IOException ignored) {
                    }
                }).start();
                Hawk.put("KEY_SERVER_LIST_LINKS", Collections.singletonList("http://127.0.0.1:" + cut.getLocalPort() + "/lines"));
                CountDownLatch ended = new CountDownLatch(1);
                ServerSelector.fetchServerListFrom(ServerSelector.DEFAULT_INDEX, ended::countDown);
                assertTrue(ended.await(10, TimeUnit.SECONDS));
                // The line saved by the earlier successful fetch is still the only one, so a
                // failed fetch leaves the stored list as it was.
                assertEquals(1, AppHelper.getDefaultServerUrlList().size());
            }
        } finally {
            // Stopped in finally so the backend's port is released even when an assertion above
            // fails.
            server.stop();
        }
    }
}
