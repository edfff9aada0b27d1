/*
 * Completable task whose completion flag, exception, result and pending listeners are all read and
 * written under one lock. Listeners registered before completion are queued; notifyListeners then
 * calls each queued TaskListenerNotifier in order and drops the queue, while a listener added
 * after completion is called at once.
 */
package app.task;

import app.tasks.Task;

import java.util.ArrayList;

public final class TaskImpl extends Task {
    public boolean completed;
    public Exception exception;
    /**
     * Single monitor for completed, exception, result and listeners; every accessor here
     * synchronizes on it.
     */
    public final Object lock = new Object();
    public ArrayList listeners = new ArrayList();
    public Object result;

    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    /**
     * A stored exception is rethrown wrapped in a RuntimeException, so callers should check
     * getException or isSuccessful first.
     */
    @Override
    public final Object getResult() {
        Object object;
        synchronized (this.lock) {
            if (this.exception == null) {
                object = this.result;
            } else {
                throw new RuntimeException(this.exception);
            }
        }
        return object;
    }

    /**
     * True only when completed is set and no exception is stored; an unfinished task counts as
     * unsuccessful.
     */
    @Override
    public final boolean isSuccessful() {
        Object object = this.lock;
        boolean z = true;
        synchronized (object) {
            if (!this.completed || this.exception != null) {
                z = false;
            }
        }
        return z;
    }

    /**
     * The nested lock is the same monitor and Java monitors are reentrant, so this does not
     * deadlock. The immediate call runs after the lock is released, so a listener that reads the
     * task takes the lock afresh.
     */
    public final void addOnCompleteListener(TaskListenerNotifier taskListenerNotifier) {
        boolean z;
        synchronized (this.lock) {
            Object object2 = this.lock;
            synchronized (object2) {
                z = this.completed;
            }
            if (!z) {
                this.listeners.add(taskListenerNotifier);
            }
        }
        if (z) {
            taskListenerNotifier.notifyCompletion(this);
        }
    }

    /**
     * Runs every listener while holding the lock, so none can be added mid-loop. A listener's
     * RuntimeException is rethrown as is and a checked one wrapped; either way the remaining
     * listeners are skipped and the list is not cleared.
     */
    public final void notifyListeners() {
        synchronized (this.lock) {
            ArrayList list = this.listeners;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                TaskListenerNotifier taskListenerNotifier = (TaskListenerNotifier) list.get(i);
                try {
                    taskListenerNotifier.notifyCompletion(this);
                } catch (RuntimeException runtimeException) {
                    throw runtimeException;
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }
            this.listeners = null;
        }
    }
}
