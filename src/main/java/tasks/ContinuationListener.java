/*
 * Callback given the finished task so it can continue from it.
 */
package tasks;

public interface ContinuationListener {

    void onComplete(BaseTask task);
}
