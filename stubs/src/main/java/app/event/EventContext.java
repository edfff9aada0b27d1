// Stand-in for the event transport's event payload (renamed package).
package app.event;

public class EventContext {
}
