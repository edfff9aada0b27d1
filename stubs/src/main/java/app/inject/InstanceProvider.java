// Stand-in for the injection framework's provider (renamed package).
package app.inject;

public interface InstanceProvider extends app.supply.InstanceProvider {
}
