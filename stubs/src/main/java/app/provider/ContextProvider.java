// Stand-in for the event transport's application-context provider (renamed package).
package app.provider;

public interface ContextProvider extends app.supply.InstanceProvider {
}
