// Stand-in for the HTTP-DNS prefetcher (renamed package): no service, so nothing is prefetched.
package dnscache;

import dns.DnsStats;

public class DnsPrefetcher {
    public static void prefetch(DnsStats stats) {
    }
}
