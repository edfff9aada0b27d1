// Stand-in for the event transport's SQLite event store (renamed package): an in-memory database
// with an empty events table; guarded work runs at once.
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import app.sync.GuardedTask;
import app.time.Clock;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry implements app.sync.ListenerHolder, app.guard.ListenerHolder, app.listener.ListenerHolder,
        EventStorage, EventStore, EventRepository {
    private SQLiteDatabase database;
    public final List<Object> listeners = new ArrayList<>();

    public ListenerRegistry(Clock wallClock, Clock uptimeClock, Object config, EventStoreSource source, Object nameProvider) {
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
            database.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT)");
        }
        return database;
    }

    public static Long getContextId(SQLiteDatabase database, Object context) {
        return null;
    }

    public Object runGuarded(Object task) {
        return task instanceof GuardedTask ? ((GuardedTask) task).execute() : null;
    }

    /**
     * The function is ignored and an empty list comes back, whereas the transport's event store
     * runs the function inside a database transaction and returns its result.
     */
    public Object inTransaction(Object function) {
        return new ArrayList<>();
    }

    public void execute(Object task) {
        if (task instanceof Runnable) ((Runnable) task).run();
    }

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
