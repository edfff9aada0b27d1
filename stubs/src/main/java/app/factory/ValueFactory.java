// Stand-in for the injection framework's provider (renamed package).
package app.factory;

public interface ValueFactory extends app.supply.InstanceProvider {
}
