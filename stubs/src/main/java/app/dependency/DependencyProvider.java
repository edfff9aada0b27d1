// Stand-in for the injection framework's provider (renamed package).
package app.dependency;

public interface DependencyProvider extends app.supply.InstanceProvider {
}
