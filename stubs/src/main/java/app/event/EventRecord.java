// Stand-in for the event transport's send request (renamed package): the backend it goes to.
package app.event;

public class EventRecord {
    public String backendName;
}
