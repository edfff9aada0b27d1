// Stand-in for the event transport's work scheduler (renamed package).
package app.scheduling;

import app.events.EventRecord;

public interface TaskScheduler {
    void schedule(EventRecord context, int attempt, boolean force);
}
