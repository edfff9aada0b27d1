// Stand-in for the event transport's event context (renamed package): the backend it goes to.
package app.events;

public class EventRecord {
    public String backendName;
}
