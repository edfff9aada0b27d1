// Stand-in for the play-services cloud-messaging step that sends the queued requests once the
// connection is up (renamed package); tasks.OtherPushRunnable queues it.
package app.ipc;

public class ClientRunnable implements Runnable {
    public final MessengerIpcClient client;
    public final int kind;

    public ClientRunnable(MessengerIpcClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.onRequestRemoved();
    }
}
