// Stand-in for the injection framework's provider (renamed package).
package holder;

public interface ValueHolder extends app.supply.InstanceProvider {
}
