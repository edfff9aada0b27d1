// Stand-in for the HTTP-DNS resolver sources (renamed package): makes the service resolver,
// which answers nothing as there is no DNS service here.
package app.model;

import app.dns.DnsProvider;
import app.dns.model.ItemsResponse;

public class ItemFactory {
    public static DnsProvider create() {
        return new DnsProvider() {
            @Override
            public ItemsResponse resolve(String hostname, String countryCode) {
                return null;
            }
        };
    }
}
