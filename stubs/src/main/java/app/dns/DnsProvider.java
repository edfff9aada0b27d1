// Stand-in for an HTTP-DNS resolver source (renamed package).
package app.dns;

import app.dns.model.ItemsResponse;

public interface DnsProvider {
    ItemsResponse resolve(String hostname, String countryCode);
}
