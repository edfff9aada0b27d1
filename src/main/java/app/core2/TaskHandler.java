/*
 * Lazily created process-wide singleton that wraps a fixed pool of three worker threads.
 * getInstance is synchronized, so concurrent first calls still create only one instance.
 */
package app.core2;

import app.sdkinit.BuglyThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers the "BuglyThread-" threads that BuglyThreadFactory names, and runs the crash reporter's
 * background jobs on them.
 */
public final class TaskHandler {
    public static final AtomicInteger threadCounter = new AtomicInteger(1);
    private static TaskHandler instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new BuglyThreadFactory(2));

    public static synchronized TaskHandler getInstance() {
        if (instance == null) {
            instance = new TaskHandler();
        }
        return instance;
    }

    /**
     * A null task returns false instead of reaching execute, which would throw
     * NullPointerException. A true result only means the task was queued, not that it has run.
     */
    public boolean post(Runnable task) {
        if (task == null) {
            return false;
        }
        executor.execute(task);
        return true;
    }
}
