// Stand-in for the injection framework's provider (renamed package).
package inject;

public interface InstanceProvider extends app.supply.InstanceProvider {
}
