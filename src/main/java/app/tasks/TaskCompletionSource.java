/*
 * Producer side of a TaskImpl: setResult or setException completes the task once under its lock,
 * waking threads that wait on the lock. Later calls are ignored, so the first outcome wins.
 */
package app.tasks;

import app.task.TaskImpl;

/**
 * {@link TaskCompletionSource} completes its task with a result or an exception.
 */
public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public TaskCompletionSource() {

    }

    public final void setResult(Object result) {
        final TaskImpl task = this.task;
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.result = result;
                task.lock.notifyAll();
                // Listeners are notified while the lock is still held.
                task.notifyListeners();
            }
        }
    }

    public final void setException(Exception exception) {
        final TaskImpl task = this.task;
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.exception = exception;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }

}
