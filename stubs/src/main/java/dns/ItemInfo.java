// Stand-in for one answer of an HTTP-DNS response (renamed package).
package dns;

public class ItemInfo {
    public String ip;
    public int ttl;
}
