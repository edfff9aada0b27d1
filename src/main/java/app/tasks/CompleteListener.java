package app.tasks;

/**
 * Listener for the completion of a task.
 */
public interface CompleteListener {
    /**
     * Called when the task has completed.
     */
    void onComplete(Task task);
}
