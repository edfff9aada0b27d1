/*
 * Guarded query against the event store for one transport context. Kind 0 returns a Boolean saying
 * whether any event row exists for the context; any other kind returns the Iterable produced
 * inside a registry transaction.
 */
package app.scheduler;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.events.EventRecord;

import app.sync.GuardedTask;

import app.eventstore.ListenerRegistry;

public final class EventQueryCallable implements GuardedTask {
    public final int kind;

    public final SlaRecord backend;
    public final EventRecord transportContext;

    public EventQueryCallable(SlaRecord backend, EventRecord transportContext, int kind) {
        this.kind = kind;
        this.backend = backend;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0:
                return executeHasEvents();
            default:
                return executeLoadEvents();
        }
    }

    /**
     * Checks in a transaction whether any event is stored for the context.
     */
    private Object executeHasEvents() {
        SlaRecord backend = this.backend;
        EventRecord transportContext = this.transportContext;
        ListenerRegistry listener = (ListenerRegistry) backend.eventStore;
        SQLiteDatabase sQLiteDatabase = listener.getDatabase();
        // setTransactionSuccessful is reached only when nothing throws, so endTransaction in the
        // finally block commits on success and rolls back otherwise.
        sQLiteDatabase.beginTransaction();
        try {
            // A null id means the context has never been stored, so the result stays false and no
            // event query runs.
            Long l = ListenerRegistry.getContextId(sQLiteDatabase, transportContext);
            Boolean bool = Boolean.FALSE;
            boolean booleanValue = bool;
            if (l != null) {
                // With LIMIT 1, moveToNext is true exactly when at least one event row exists; the
                // cursor is closed even if that call throws.
                Cursor query = listener.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{l.toString()});
                try {
                    booleanValue = query.moveToNext();
                } finally {
                    query.close();
                }
            }
            sQLiteDatabase.setTransactionSuccessful();
            return Boolean.valueOf(booleanValue);
        } finally {
            sQLiteDatabase.endTransaction();
        }
    }

    /**
     * Queries the event store for the context.
     */
    private Object executeLoadEvents() {
        SlaRecord backend = this.backend;
        EventRecord request = this.transportContext;
        ListenerRegistry registry = (ListenerRegistry) backend.eventStore;
        // getClass throws a NullPointerException here if the store is null, before any transaction
        // starts.
        registry.getClass();
        // The work and the transaction handling are delegated to inTransaction with a ValuePair of
        // code 8, and the returned value is cast to Iterable.
        return (Iterable) registry.inTransaction(new com.google.firebase.messaging.ValuePair(registry, request, 8));
    }
}
