/*
 * Callback given the task once it has completed.
 */
package tasks;

public interface OnCompleteListener {

    void onComplete(BaseTask task);
}
