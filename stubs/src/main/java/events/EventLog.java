// Stand-in for the messaging library's client event log (renamed package): the message it wraps.
package events;

public class EventLog {
    public message.EventMessage message;
}
