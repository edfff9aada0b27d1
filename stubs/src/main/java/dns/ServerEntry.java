// Stand-in for one resolved server of the HTTP-DNS cache (renamed package).
package dns;

public class ServerEntry {
    public String ip;
    public int ttl;
    public int port;
    public float score;
}
