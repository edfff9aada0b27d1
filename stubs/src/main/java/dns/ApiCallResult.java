// Stand-in for an HTTP-DNS service address record (renamed package): host, kind, ttl and latency.
package dns;

public class ApiCallResult {
    public String host;
    public String type;
    public int ttl;
    public long timestamp;
    public long latency;
}
