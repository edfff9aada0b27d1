package verifier;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname check of the API client (HttpServiceManager): the platform's default check of the host
 * the request asked for.
 */
public final class AppHostnameVerifier implements HostnameVerifier {

    public AppHostnameVerifier(int kind) {
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
