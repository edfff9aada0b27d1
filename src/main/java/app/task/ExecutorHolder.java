/*
 * Holds a main-thread DispatchExecutor and two pool sizes derived once from the processor count.
 */
package app.task;

public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public final DispatchExecutor mainThreadExecutor;

    static {
        // With 4 processors CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9.
        int cpuCount = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = cpuCount + 1;
        MAX_POOL_SIZE = (cpuCount * 2) + 1;
    }

    public ExecutorHolder() {
        this.mainThreadExecutor = new DispatchExecutor(0);
    }
}
