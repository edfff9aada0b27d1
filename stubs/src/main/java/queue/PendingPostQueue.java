// Stand-in for the event bus's pending post queue (renamed package).
package queue;

import java.util.ArrayDeque;

import app.report.PendingPost;

public class PendingPostQueue {
    private final ArrayDeque<PendingPost> posts = new ArrayDeque<>();

    public PendingPostQueue(int capacity, boolean fair) {
    }

    public synchronized void enqueue(PendingPost post) {
        posts.add(post);
    }

    public synchronized PendingPost poll() {
        return posts.poll();
    }
}
