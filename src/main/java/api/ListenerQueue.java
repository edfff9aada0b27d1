package api;

import tasks.BaseTask;
import tasks.OnCompleteListener;

import java.util.ArrayDeque;

/**
 * A task's pending listeners. dispatch hands the task to each queued listener once, in order; a
 * dispatch already running on another call drains listeners added meanwhile.
 */
public final class ListenerQueue {

    private final Object lock = new Object();

    private final ArrayDeque<OnCompleteListener> queue = new ArrayDeque<>();

    private boolean flushing;

    public void add(OnCompleteListener listener) {
        synchronized (lock) {
            queue.add(listener);
        }
    }

    public void dispatch(BaseTask task) {
        synchronized (lock) {
            if (flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            OnCompleteListener listener;
            synchronized (lock) {
                listener = queue.poll();
                if (listener == null) {
                    flushing = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}
