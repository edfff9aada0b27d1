// Stand-in for the injection framework's provider (renamed package).
package app.provider;

public interface ValueSource extends app.supply.InstanceProvider {
}
