// Stand-in for the event transport's encoded payload (renamed package): encoding and bytes.
package transport;

public class EventPayload {
    public final events.EventEncoding encoding;
    public final byte[] bytes;

    public EventPayload(events.EventEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
