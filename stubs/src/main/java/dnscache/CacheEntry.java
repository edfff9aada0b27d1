// Stand-in for an HTTP-DNS cache entry (renamed package).
package dnscache;

import dns.DnsStats;

public class CacheEntry {
    public DnsStats stats;

    public CacheEntry(DnsStats stats) {
        this.stats = stats;
    }
}
