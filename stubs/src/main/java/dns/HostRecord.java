// Stand-in for the HTTP-DNS per-host usage record (renamed package).
package dns;

import java.util.concurrent.atomic.AtomicInteger;

public class HostRecord {
    public final AtomicInteger hitCount = new AtomicInteger();
    public int maxLevel;
}
