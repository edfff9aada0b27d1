package app.tasks;

/**
 * {@link Task} Represents an asynchronous operation.
 */
public abstract class Task {

    /**
     * Tasks.await2 reads these only after the task has completed.
     */
    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract Object getResult();

}
