// Stand-in for the event transport's runtime (renamed package): the parts it is made of.
package app.runtime;

import app.backend.BackendLookup;
import app.eventstore.EventRepository;
import app.guard.ListenerHolder;
import app.scheduling.TaskScheduler;

import java.util.concurrent.Executor;

public class TransportRuntime {
    public final Executor executor;
    public final BackendLookup backends;
    public final TaskScheduler scheduler;
    public final EventRepository store;
    public final ListenerHolder guard;

    public TransportRuntime(Executor executor, BackendLookup backends, TaskScheduler scheduler, EventRepository store, ListenerHolder guard) {
        this.executor = executor;
        this.backends = backends;
        this.scheduler = scheduler;
        this.store = store;
        this.guard = guard;
    }
}
