// Stand-in for a named HTTP-DNS server (renamed package).
package app.dns;

public class ServerEntry {
    public String name;
}
