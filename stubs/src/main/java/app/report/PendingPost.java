// Stand-in for the event bus's pending post (renamed package): one event for one subscription.
package app.report;

public class PendingPost {
    public Object event;
    public Object subscription;
    public PendingPost next;
}
