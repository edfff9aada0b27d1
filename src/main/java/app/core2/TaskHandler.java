package app.core2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers the "BuglyThread-" threads that BuglyThreadFactory names.
 */
public final class TaskHandler {
    public static final AtomicInteger threadCounter = new AtomicInteger(1);
}
