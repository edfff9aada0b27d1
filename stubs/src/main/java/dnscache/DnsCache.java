// Stand-in for the HTTP-DNS in-memory cache (renamed package): entries by key.
package dnscache;

import dns.DnsStats;

import java.util.concurrent.ConcurrentHashMap;

public class DnsCache {
    public static final ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<>();

    public static void put(String key, DnsStats stats) {
        if (key != null && stats != null) entries.put(key, new CacheEntry(stats));
    }

    public static void touch(String key) {
    }
}
