// Stand-in for the payment SDK's remote configuration (renamed package): update from a response
// body and keep it, as app.core2.DispatchTask kind 23 calls them.
package config;

public class RemoteConfig {
    public String body;
    public boolean persisted;

    public static void update(RemoteConfig config, String body) {
        config.body = body;
    }

    public static void persist(RemoteConfig config) {
        config.persisted = true;
    }
}
