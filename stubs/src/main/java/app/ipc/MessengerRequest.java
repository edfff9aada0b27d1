// Stand-in for the play-services cloud-messaging pending request (renamed package): its id and its
// failure path, as tasks.OtherPushRunnable uses them.
package app.ipc;

public class MessengerRequest {
    public final int requestId;
    public Exception failure;

    public MessengerRequest(int requestId) {
        this.requestId = requestId;
    }

    public void fail(Exception e) {
        failure = e;
    }
}
