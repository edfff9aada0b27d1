package tasks;

import java.util.concurrent.Executor;

/**
 * A task's read side: its outcome once complete, and success listeners run on an executor.
 * CompletedTask is the one implementation.
 */
public abstract class BaseTask<T> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();

    public abstract BaseTask<T> addOnSuccessListener(Executor executor, OnSuccessListener listener);
}
