// Stand-in for an HTTP-DNS lookup result (renamed package): the resolved server entries.
package dns;

import java.util.concurrent.CopyOnWriteArrayList;

public class DnsResult {
    public CopyOnWriteArrayList addresses = new CopyOnWriteArrayList();
}
