// Stand-in for the event transport's database helper source (renamed package).
package app.eventstore;

public interface EventStoreSource {
}
