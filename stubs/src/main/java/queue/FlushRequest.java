// Stand-in for the messaging library's flush request (renamed package).
package queue;

public class FlushRequest {
    public Object queue;
}
