// Stand-in for the event transport's built event (renamed package).
package transport;

public class PendingEvent extends app.event.EventContext {
}
