// Stand-in for the injection framework's provider (renamed package).
package app.provider;

public interface ValueProvider extends app.supply.InstanceProvider {
}
