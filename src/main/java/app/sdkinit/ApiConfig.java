/*
 * All fields are static and shared by every caller. The lists are copy-on-write, so readers can
 * walk them while another thread replaces or changes them.
 */
package app.sdkinit;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Host-name lists that DotNameTrie.isExcluded checks: exact names (ending in ".") and tries of
 * dot-name suffixes, one pair to exclude and one pair to let through again. Also the HTTP-DNS
 * service state that NetUtil, DnsClient and AppRequestHandler share: the service address lists,
 * the per-service counters (keys NetUtil.joinFour(..., "c" | "se" | "ne")) and the config version.
 */
public final class ApiConfig {
    public static volatile DotNameTrie excludedTrie;
    public static volatile ConcurrentHashMap<String, Object> excludedNames;
    public static volatile DotNameTrie allowedTrie;
    public static volatile ConcurrentHashMap<String, Object> allowedNames;

    public static final AtomicBoolean networkFailed = new AtomicBoolean();
    public static final ConcurrentHashMap<String, Object> counters = new ConcurrentHashMap<>();
    /**
     * Starts as an empty array, so readers don't need a null check.
     */
    public static String[] hosts = new String[0];
    public static CopyOnWriteArrayList ipv4Servers = new CopyOnWriteArrayList();
    public static CopyOnWriteArrayList ipv6Servers = new CopyOnWriteArrayList();
    public static CopyOnWriteArrayList hostServers = new CopyOnWriteArrayList();
    public static final CopyOnWriteArrayList authorityRecords = new CopyOnWriteArrayList();
    public static CopyOnWriteArrayList ipv4Records = new CopyOnWriteArrayList();
    public static CopyOnWriteArrayList ipv6Records = new CopyOnWriteArrayList();
    public static CopyOnWriteArrayList hostRecords = new CopyOnWriteArrayList();
    public static final CopyOnWriteArrayList fixedIpv4Records = new CopyOnWriteArrayList();
    public static final CopyOnWriteArrayList fixedIpv6Records = new CopyOnWriteArrayList();
    public static final CopyOnWriteArrayList fixedHostRecords = new CopyOnWriteArrayList();
    public static boolean latencyEnabled;
    public static volatile String serverTag;
    public static volatile long configVersion;
    public static volatile long localConfigVersion;
    public static volatile long lastCheckNanos;

    public static float getCost(String keyPrefix, String keyName, String keySuffix) {
        // The key is the three parts joined with "_" plus "_c". For example, ("a", "b", "v4")
        // reads "a_b_v4_c".
        Object value = counters.get(keyPrefix + "_" + keyName + "_" + keySuffix + "_c");
        // A missing value or a value that is not a Number gives 0.0F.
        return value instanceof Number ? ((Number) value).floatValue() : 0.0F;
    }

    public static void clearCounter(String keyPrefix, String keyName, String keySuffix, String counter) {
        // Builds the key the same way as getCost but with the counter name last, so
        // clearCounter(p, n, s, "c") removes the value that getCost reads.
        counters.remove(keyPrefix + "_" + keyName + "_" + keySuffix + "_" + counter);
    }

    public static void refreshConfig() {
        // Marks the local copy as current and records when. nanoTime only means something as a
        // difference from a later reading.
        localConfigVersion = configVersion;
        lastCheckNanos = System.nanoTime();
    }

    public static app.dns.ApiCallResult getServer(int index) {
        // Reads the field once so that the size check and get use the same list, even if
        // ipv4Servers is replaced in between.
        CopyOnWriteArrayList servers = ipv4Servers;
        // An index out of range, including a negative one, gives null instead of throwing.
        return index >= 0 && index < servers.size() ? (app.dns.ApiCallResult) servers.get(index) : null;
    }

    public static String buildSignedUrl(String appId, String host, long timestamp, String signature) {
        // The path is the appId followed by "/d", and the query carries t and s. None of the parts
        // is escaped.
        return "https://" + host + "/" + appId + "/d?t=" + timestamp + "&s=" + signature;
    }
}
