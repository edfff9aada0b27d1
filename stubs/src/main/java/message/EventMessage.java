// Stand-in for the messaging library's client event message (renamed package).
package message;

public class EventMessage {
}
