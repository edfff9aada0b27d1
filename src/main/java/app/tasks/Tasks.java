/*
 * Runs callables on the shared pool and lets a worker thread block until a task finishes.
 * callAsync hands a fresh TaskCompletionSource and the callable to a DispatchTask on the executor
 * and returns the task at once. await2 returns straight away for a finished task. Otherwise it
 * adds two listeners tied to a DispatchCallback and waits on that callback's latch before reading
 * the outcome.
 */
package app.tasks;

import android.os.Looper;

import app.core2.DispatchTask;
import app.report.DispatchCallback;
import app.task.TaskImpl;
import app.task.TaskListenerNotifier;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public abstract class Tasks {

    /**
     * asynchronously invoke method task.
     *
     * @param method to invoke method.
     * @return the task that completes with the method's result.
     */
    public static TaskImpl callAsync(final Callable<?> method) {
        final TaskCompletionSource tcs = new TaskCompletionSource();
        try {
            TaskExecutors.INSTANCE.executor.execute(new DispatchTask(tcs, method, 4, false));
        } catch (final Exception ex) {
            // A rejected submission completes the task with that exception instead of throwing to
            // the caller.
            tcs.setException(ex);
        }
        return tcs.task;
    }


    /**
     * Blocks until the task has completed.
     *
     * @return the task's result.
     */
    public static Object await2(final Task task) {
        try {
            // Calling this on the main thread throws IllegalStateException rather than blocking
            // that thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("await must not be called on the UI thread");
            }

            final TaskImpl impl = (TaskImpl) task;
            boolean complete;
            // completed is read under the task lock, the same lock TaskCompletionSource writes it
            // under.
            synchronized (impl.lock) {
                complete = impl.completed;
            }
            if (complete) {
                if (!task.isSuccessful()) {
                    throw new ExecutionException(task.getException());
                }
                return task.getResult();
            }

            final DispatchCallback callback = new DispatchCallback(4);
            TaskExecutors executors = TaskExecutors.INSTANCE;
            impl.addOnCompleteListener(new TaskListenerNotifier(executors.mainThreadExecutor, callback, 1));
            impl.addOnCompleteListener(new TaskListenerNotifier(executors.mainThreadExecutor, callback, 0));
            ((CountDownLatch) callback.target).await();
            if (!task.isSuccessful()) {
                throw new ExecutionException(task.getException());
            }
            return task.getResult();
        } catch (final Throwable thrown) {
            // Every throwable, including ExecutionException and InterruptedException from the
            // latch, is rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
