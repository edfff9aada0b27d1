package tasks;

/**
 * Maps a result to the next task.
 */
public interface SuccessContinuation {

    /**
     * Receives a bare Object, so implementations must cast it to the expected type.
     */
    CompletedTask then(Object result);
}
