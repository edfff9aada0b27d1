// Stand-in for the component framework's provider interface (renamed package).
package providers;

public interface Provider {
    Object get();
}
