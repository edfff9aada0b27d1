/*
 * Creates threads for executors in one of three styles picked by the type code. The default style
 * names each thread from a shared static counter. Code 1 only forces non-daemon threads, and code
 * 0 also raises them to maximum priority.
 */
package app.sdkinit;

import app.core2.TaskHandler;

import java.util.concurrent.ThreadFactory;

public final class BuglyThreadFactory implements ThreadFactory {
    public final int type;

    public BuglyThreadFactory(final int type) {
        this.type = type;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (type) {
            // The counter is static on TaskHandler, so names are unique across every factory:
            // BuglyThread-0, BuglyThread-1, and so on.
            default: {
                final StringBuilder sb = new StringBuilder();
                sb.append("BuglyThread-");
                sb.append(TaskHandler.threadCounter.getAndIncrement());
                // Daemon status and priority are not set, so they are inherited from the thread
                // calling newThread.
                final Thread thread = new Thread(runnable);
                thread.setName(sb.toString());
                return thread;
            }
            case 1: {
                final Thread thread2 = new Thread(runnable);
                thread2.setDaemon(false);
                return thread2;
            }
            case 0: {
                final Thread thread3 = new Thread(runnable);
                // The thread group's maximum priority still caps the value actually applied.
                thread3.setPriority(Thread.MAX_PRIORITY);
                thread3.setDaemon(false);
                return thread3;
            }
        }
    }
}
