package app.eventstore;

/**
 * Maps one value read from the event store (an open SQLiteDatabase, a Cursor) to a result.
 */
public interface RecordMapper {
    Object apply(Object o);
}
