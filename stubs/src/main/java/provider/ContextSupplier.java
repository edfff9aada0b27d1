// Stand-in for the component framework's context provider (renamed package).
package provider;

public interface ContextSupplier {
    Object get();
}
