// Stand-in for the event bus's delivery step (renamed package): hands one pending post to its
// subscriber, as app.core2.DispatchTask kind 17 calls it. The app's own bus is the real library's.
package app.report;

public class EventBus {
    public Object lastEvent;

    public void deliver(PendingPost post) {
        lastEvent = post.event;
    }
}
