// Stand-in for an HTTP-DNS service answer (renamed package), filled by the request.
package app.dns;

public class ApiResponse {
    public DnsStats stats;
    public int code;
    public int responseCode;
    public float costTime;
    public long latencyMs;
    public long serverDate;
    public long timestamp;
    public String body;
}
