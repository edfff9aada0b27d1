/*
 * Shares one static LockObject and one DispatchExecutor, built with argument 1.
 */
package tasks;

import app.locks.LockObject;
import app.task.DispatchExecutor;

public abstract class TaskExecutors {

    public static final LockObject LOCK = new LockObject();

    public static final DispatchExecutor EXECUTOR = new DispatchExecutor(1);

}
