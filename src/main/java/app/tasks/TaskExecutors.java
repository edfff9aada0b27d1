/*
 * Holds the process-wide pool that Tasks.callAsync submits to and the main-thread executor that
 * Tasks.await2 passes to its completion listeners.
 */
package app.tasks;

import app.task.DispatchExecutor;
import app.task.ExecutorHolder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

    public static final TaskExecutors INSTANCE;

    static {
        INSTANCE = new TaskExecutors();
    }

    public final ThreadPoolExecutor executor;

    public final DispatchExecutor mainThreadExecutor;

    public TaskExecutors() {
        final ExecutorHolder holder = ExecutorHolder.INSTANCE;
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(ExecutorHolder.CORE_POOL_SIZE, ExecutorHolder.MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Core threads also exit after one idle second. With an unbounded queue, tasks wait in the
        // queue instead of starting threads beyond the core size.
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
        this.mainThreadExecutor = ExecutorHolder.INSTANCE.mainThreadExecutor;
    }

}
