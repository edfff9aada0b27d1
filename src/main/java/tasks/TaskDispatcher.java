/*
 * Passes a task's completion to one kind of listener by handing a DispatchTask to the given
 * executor; the constructor used picks the mode. onComplete filters on the task's outcome in the
 * cancel, failure and success modes, while the two continuation modes dispatch on any outcome. The
 * on* methods push an outcome into the CompletedTask held in listener.
 */
package tasks;

import app.core2.DispatchTask;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements OnCompleteListener, OnSuccessListener, OnFailureListener, OnCanceledListener {

    /**
     * In modes 0 to 3 this is a fresh monitor; in mode 4 it holds the SuccessContinuation instead.
     */
    public final Object lock;
    public final Executor executor;

    public final Object listener;

    /**
     * 0 cancel, 1 continuation, 2 failure, 3 success, 4 success continuation; set once by the
     * constructor used.
     */
    public final int mode;

    public TaskDispatcher(final Executor executor, final OnCanceledListener listener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(final Executor executor, final ContinuationListener listener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(final Executor executor, final OnFailureListener listener) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(final Executor executor, final OnSuccessListener listener) {
        this.mode = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(final Executor executor, final SuccessContinuation continuation, final CompletedTask task) {
        this.mode = 4;
        this.executor = executor;
        // The continuation is kept in lock and the task it feeds in listener, which is the
        // CompletedTask the on* methods settle.
        this.lock = continuation;
        this.listener = task;
    }

    @Override
    public final void onComplete(final BaseTask baseTask) {
        switch (mode) {
            case 0 -> {
                // Only a canceled task is dispatched, and mode 0 passes no task to its
                // DispatchTask.
                if (((CompletedTask) baseTask).canceled) {
                    // waits for any current holder of the lock before dispatching
                    synchronized (this.lock) {

                    }

                    this.executor.execute(new app.task2.DispatchTask(this, 21));
                }
            }
            case 1 -> {
                synchronized (this.lock) {
                }

                this.executor.execute(new DispatchTask(this, baseTask, 26));
            }
            case 2 -> {
                // Failure mode skips both successful and canceled tasks, so a canceled task is
                // never reported as a failure.
                if (!baseTask.isSuccessful() && !((CompletedTask) baseTask).canceled) {
                    synchronized (this.lock) {
                    }

                    this.executor.execute(new DispatchTask(this, baseTask, 27));
                }
            }
            case 3 -> {
                if (baseTask.isSuccessful()) {
                    synchronized (this.lock) {
                    }

                    this.executor.execute(new DispatchTask(this, baseTask, 28));

                }
            }
            // Mode 4 dispatches on any outcome, without the empty lock wait used by the other
            // modes.
            default -> {
                this.executor.execute(new DispatchTask(this, baseTask, 29));
            }
        }
    }

    @Override
    public void onCanceled() {
        ((CompletedTask) listener).cancel();
    }

    @Override
    public void onFailure(final Exception exception) {
        ((CompletedTask) listener).setException(exception);
    }

    @Override
    public void onSuccess(final Object result) {
        ((CompletedTask) listener).setResult(result);
    }
}
