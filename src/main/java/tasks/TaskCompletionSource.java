/*
 * Lets a producer settle the CompletedTask it owns only once. Both try methods check and set the
 * task's completion flag under the task's lock, then dispatch the task's listeners after releasing
 * it.
 */
package tasks;

import app.storage.AppHelper;

public final class TaskCompletionSource {

    public final CompletedTask task = new CompletedTask();

    public TaskCompletionSource() {
    }

    public final void setResult(Object result) {
        this.task.setResult(result);
    }

    /**
     * Returns false if the task was already complete, leaving the earlier outcome in place; true
     * means this call set the exception.
     */
    public final boolean trySetException(Exception exception) {
        CompletedTask task = this.task;
        AppHelper.checkNotNull(exception, "Exception must not be null");
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listenerQueue.dispatch(task);
        return true;
    }

    public final void trySetResult(Object result) {
        CompletedTask task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = result;
        }
        // A result that arrives after completion is dropped without any signal to the caller,
        // unlike trySetException.
        task.listenerQueue.dispatch(task);
    }
}
