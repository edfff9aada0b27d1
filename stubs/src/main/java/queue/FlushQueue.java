// Stand-in for the messaging library's batched flush queue (renamed package).
package queue;

public class FlushQueue {
    public boolean pending;

    public void flush() {
    }
}
