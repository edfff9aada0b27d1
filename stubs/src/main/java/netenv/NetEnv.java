// Stand-in for the payment SDK's network environment (no registry serves that SDK): its cookie
// store and the system proxy, if one is set.
package netenv;

import android.content.Context;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class NetEnv {
    public static final CookieManager cookieManager = new CookieManager();

    public static Proxy getProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        if (host == null || host.isEmpty()) {
            return null;
        }
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, Integer.parseInt(System.getProperty("http.proxyPort", "80"))));
    }
}
