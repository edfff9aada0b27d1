/*
 * Links a finished TaskImpl to a listener and executor: on completion it decides by mode whether
 * to hand a DispatchTask to the executor. Mode 0 fires only on failure (DispatchTask kind 2), mode
 * 1 only on success (kind 3), and any other mode always (kind 1).
 */
package app.task;

import app.core2.DispatchTask;
import app.report.DispatchCallback;
import app.tasks.CompleteListener;

import java.util.concurrent.Executor;

public final class TaskListenerNotifier {
    public final int mode;
    public final Object lock = new Object();
    public final Executor executor;
    public final Object listener;

    /**
     * A CompleteListener always gets mode 2, so it is notified on both success and failure.
     */
    public TaskListenerNotifier(DispatchExecutor dispatchExecutor, CompleteListener completeListener) {
        this.mode = 2;
        this.listener = completeListener;
        this.executor = dispatchExecutor;
    }

    /**
     * Both branches store the same values; the mode is kept exactly as given.
     */
    public TaskListenerNotifier(DispatchExecutor dispatchExecutor, DispatchCallback dispatchCallback, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.listener = dispatchCallback;
                this.executor = dispatchExecutor;
                break;
            default:
                this.listener = dispatchCallback;
                this.executor = dispatchExecutor;
                break;
        }
    }

    /**
     * Example: a mode 1 notifier on a task that completed with an exception sees isSuccessful
     * false and posts nothing.
     */
    public final void notifyCompletion(TaskImpl task) {
        switch (mode) {
            case 0:
                if (!task.isSuccessful()) {
                    this.executor.execute(new DispatchTask(this, task, 2));
                    break;
                }
                break;
            case 1:
                if (task.isSuccessful()) {
                    this.executor.execute(new DispatchTask(this, task, 3));
                    break;
                }
                break;
            default:
                this.executor.execute(new DispatchTask(this, task, 1));
                break;
        }
    }
}
