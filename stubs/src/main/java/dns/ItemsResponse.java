// Stand-in for an HTTP-DNS response (renamed package): its answers and the host they are for.
package dns;

public class ItemsResponse {
    public ItemInfo[] items;
    public String variant;
    public String hostName;
    public String scope;
    public int level;
    public String source;
    public HostRecord record;
}
