// Stand-in for the event transport's uploader (renamed): context, store, guard and retry
// scheduler; no backend runs here, so an upload only asks for a later retry.
package app.scheduler;

import android.content.Context;

import app.events.EventRecord;
import app.eventstore.EventStorage;
import app.scheduling.TaskScheduler;
import app.sync.ListenerHolder;

public class SlaRecord {
    public Context context;
    public EventStorage eventStore;
    public ListenerHolder listenerHolder;
    public TaskScheduler retryScheduler;

    public void upload(EventRecord context, int attempt) {
        if (retryScheduler != null) retryScheduler.schedule(context, attempt + 1, false);
    }
}
