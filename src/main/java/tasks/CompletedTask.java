/*
 * Holds a one-shot task outcome behind a single lock. Only the first of setResult, setException or
 * setCanceled completes it; later setters throw or return false. Listeners wait in a queue. Each
 * completion, and each addOnSuccessListener call after completion, dispatches that queue outside
 * the lock.
 */
package tasks;

import api.ListenerQueue;
import app.storage.AppHelper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The task a TaskCompletionSource controls: completes once (result, exception or canceled), then
 * hands itself to every queued listener.
 */
public class CompletedTask<T> extends BaseTask<T> {

    /**
     * Guards complete, result, exception and canceled; every read and write of them in this class
     * goes through it.
     */
    public final Object lock = new Object();

    public final ListenerQueue listenerQueue = new ListenerQueue();

    public boolean complete;

    public volatile boolean canceled;

    public T result;

    public Exception exception;

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final T getResult() {
        synchronized (lock) {
            // The checks run in this order. A canceled task throws CancellationException even
            // though exception is null, and a failure comes back wrapped in TaskException.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new TaskException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final BaseTask<T> addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        // The listener is added first and the queue is then flushed. A listener added after
        // completion still runs, because flushListeners dispatches only when the task is complete.
        listenerQueue.add(new TaskDispatcher(executor, listener));
        flushListeners();
        return this;
    }

    public final void setResult(T result) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
        // The lock is already released, so it is never held while the task is handed to listeners.
        listenerQueue.dispatch(this);
    }

    public final void setException(Exception exception) {
        AppHelper.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }
        listenerQueue.dispatch(this);
    }

    /**
     * Returns false and changes nothing if the task was already complete.
     */
    public final boolean setCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        listenerQueue.dispatch(this);
        return true;
    }

    /**
     * Same as setCanceled, but the returned flag is dropped.
     */
    public final void cancel() {
        setCanceled();
    }

    /**
     * Delivers to the queued listeners if the task is already complete; later listeners are
     * delivered when it completes.
     */
    public final void flushListeners() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.dispatch(this);
    }
}
