// Stand-in for the event transport's upload worker scheduler (renamed package).
package workers;

import android.content.Context;

public class TaskFactory {
    public TaskFactory(Context context, store.EventStore eventStore, int kind, app.scheduler.SchedulerConfig config) {
    }
}
