package tasks;

/**
 * Carries a task's exception out of getResult and out of continuations; readers unwrap the cause.
 */
public class TaskException extends RuntimeException {

    public TaskException(Throwable cause) {
        super(cause);
    }
}
