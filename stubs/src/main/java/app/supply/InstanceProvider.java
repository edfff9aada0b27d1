// Stand-in for the injection framework's provider (renamed package), as the transport graph's
// consumers call it.
package app.supply;

public interface InstanceProvider extends providers.Provider {
}
