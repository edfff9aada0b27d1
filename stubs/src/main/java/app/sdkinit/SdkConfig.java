// Stand-in for the HTTP-DNS service entry (renamed package): its settings and the resolve call.
// There is no DNS service here, so resolve answers null and callers use the system lookup.
package app.sdkinit;

import app.certs.AppRequestHandler;
import app.dns.DnsStats;
import dns.DnsResult;

import java.util.concurrent.ConcurrentHashMap;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    public static String logTag = "HttpDns";
    public static String errorHint = "";
    public static int connectTimeoutSeconds = 5;
    public static String keyPrefix = "";
    public static String accountId = "";
    public static String appKey = "";
    private static final ConcurrentHashMap<String, DnsStats> failures = new ConcurrentHashMap<>();
    public final AppRequestHandler requestHandler = new AppRequestHandler();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public DnsResult resolve(String hostname, String type, boolean ipv4, boolean ipv6) {
        return null;
    }

    public void reportError(int code, String hostname, String type) {
    }

    public static void requestRefresh(int reason, String hostname, String variant) {
    }

    public static DnsStats recordFailure(String appKey, String hostname, String countryCode) {
        String key = appKey + "_" + hostname + "_" + countryCode;
        DnsStats stats = failures.get(key);
        if (stats == null) {
            stats = new DnsStats();
            failures.put(key, stats);
        }
        return stats;
    }
}
