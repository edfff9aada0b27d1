// Stand-in for the payment SDK's request record (no registry serves that SDK): what
// app.dialog3.NetUtil logs of a request.
package request;

import java.util.Map;

public final class RequestInfo {
    public final String url;
    public final byte[] payload;
    public final Map headers;

    public RequestInfo(String url, byte[] payload, Map headers) {
        this.url = url;
        this.payload = payload;
        this.headers = headers;
    }

    @Override
    public String toString() {
        return "RequestInfo{url=" + url + ", headers=" + headers + "}";
    }
}
