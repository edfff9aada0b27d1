// Stand-in for the HTTP-DNS per-service error counters (renamed package).
package app.dns;

import java.util.concurrent.atomic.AtomicInteger;

public class DnsStats {
    public final AtomicInteger errorResponseCount = new AtomicInteger();
    public final AtomicInteger networkErrorCount = new AtomicInteger();
    public final AtomicInteger serverErrorCount = new AtomicInteger();
    public final AtomicInteger failureCount = new AtomicInteger();
    public final AtomicInteger errorCount = new AtomicInteger();
}
