/*
 * Listens for a task's completion and hands it, with this dispatcher, to the executor as a
 * DispatchTask. The on* callbacks copy a success, failure or cancel into the held CompletedTask.
 */
package tasks;

import app.core2.DispatchTask;

import java.util.concurrent.Executor;

public final class CompletionDispatcher implements OnCompleteListener, OnSuccessListener, OnFailureListener, OnCanceledListener {

    public final Executor executor;

    public final ThrowingFunction continuation;

    public final CompletedTask task;

    public final int mode;

    public CompletionDispatcher(final Executor executor, final ThrowingFunction continuation, final CompletedTask task, final int mode) {
        this.mode = mode;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void onCanceled() {
        task.cancel();
    }

    @Override
    public void onFailure(final Exception exception) {
        task.setException(exception);
    }

    @Override
    public void onSuccess(final Object o) {
        task.setResult(o);
    }

    @Override
    public final void onComplete(final BaseTask baseTask) {
        // Mode 0 dispatches with code 24 and any other mode with 25; the continuation is not
        // called here.
        if (mode==0) {
            this.executor.execute(new DispatchTask(this, baseTask, 24));
        } else {
            this.executor.execute(new DispatchTask(this, baseTask, 25));
        }
    }
}
