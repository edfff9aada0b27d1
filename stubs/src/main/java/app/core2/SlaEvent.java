// Stand-in for the crash reporter's SLA event (renamed).
package app.core2;

public class SlaEvent {
    public String eventId;
    public String eventType;
    public long eventTime;
    public boolean success;
    public long cost;
    public String from;
    public String uploadMsg;

    public SlaEvent(String eventId, String eventType, long eventTime, boolean success, long cost, String from, String uploadMsg) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.success = success;
        this.cost = cost;
        this.from = from;
        this.uploadMsg = uploadMsg;
    }
}
