// Stand-in for the HTTP-DNS local resolver source (renamed package): answers nothing, so callers
// fall back to the system lookup.
package app.model;

import app.dns.DnsProvider;
import app.dns.model.ItemsResponse;

public class DefaultItem implements DnsProvider {
    @Override
    public ItemsResponse resolve(String hostname, String countryCode) {
        return null;
    }
}
