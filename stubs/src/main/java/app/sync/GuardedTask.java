// Stand-in for the event transport's guarded unit of work (renamed package).
package app.sync;

public interface GuardedTask {
    Object execute();
}
