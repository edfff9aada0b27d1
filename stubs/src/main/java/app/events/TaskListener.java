// Stand-in for a task-completion listener of the merged task library (renamed package).
package app.events;

public interface TaskListener {
    void onComplete();
}
