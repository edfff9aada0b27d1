// Stand-in for an HTTP-DNS resolver answer (renamed package).
package app.dns.model;

public class ItemsResponse {
    public String appKey;
    public boolean success;
    public Object[] items;
}
