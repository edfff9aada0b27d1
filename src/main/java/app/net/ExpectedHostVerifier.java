package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class ExpectedHostVerifier implements HostnameVerifier {
    public String expectedHost;

    @Override
    public final boolean verify(String host, SSLSession session) {
        // Checks the session with the default verifier against expectedHost, not the host passed in.
        javax.net.ssl.HostnameVerifier defaultVerifier =
                HttpsURLConnection.getDefaultHostnameVerifier();
        return defaultVerifier.verify(expectedHost, session);
    }
}
