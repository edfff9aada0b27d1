// Stand-in for the HTTP-DNS plain GET helper (renamed package): one GET, answer ignored.
package app.net;

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient2 {
    public static void get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception ignored) {
            // the answer is not used
        }
    }
}
