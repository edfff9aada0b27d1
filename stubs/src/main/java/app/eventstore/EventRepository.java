// Stand-in for the event transport's event store interface (renamed package).
package app.eventstore;

public interface EventRepository {
}
