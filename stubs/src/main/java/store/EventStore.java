// Stand-in for the event transport's event store (renamed package).
package store;

public interface EventStore {
}
