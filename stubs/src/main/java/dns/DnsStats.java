// Stand-in for the HTTP-DNS resolved-host record (renamed package): the servers of one host, its
// ttl and where the answer came from; lookupCount counts lookups.
package dns;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class DnsStats {
    public static final AtomicInteger lookupCount = new AtomicInteger();
    public int ttl;
    public long createdNanos;
    public String ipList;
    public CopyOnWriteArrayList servers;
    public String variant;
    public String scope;
    public String hostName;
    public int level;
    public String source;
    public HostRecord record;
}
