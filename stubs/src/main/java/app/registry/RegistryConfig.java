// Stand-in for the event transport's provider of its database name (renamed package).
package app.registry;

public interface RegistryConfig extends providers.Provider {
}
