// Stand-in for the event transport's payload encoding name (renamed package).
package events;

public class EventEncoding {
}
