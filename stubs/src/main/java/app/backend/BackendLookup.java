// Stand-in for the event transport's backend registry (renamed package).
package app.backend;

public interface BackendLookup {
}
