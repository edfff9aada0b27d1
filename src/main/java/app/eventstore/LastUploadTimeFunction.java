/*
 * Reads the stored last metrics upload time from the first row of global_log_event_state and pairs
 * it with the upload time given to the constructor, returning both as an UploadTimeState.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.upload.UploadTimeState;

public final class LastUploadTimeFunction implements RecordMapper {
    public final long uploadTimeMs;

    public LastUploadTimeFunction(final long uploadTimeMs) {
        this.uploadTimeMs = uploadTimeMs;
    }

    @Override
    public final Object apply(final Object o) {
        final long uploadTimeMs = this.uploadTimeMs;
        // The argument must be an SQLiteDatabase; any other type throws ClassCastException.
        final Cursor cursor = ((SQLiteDatabase) o).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            cursor.moveToNext();
            return new UploadTimeState(cursor.getLong(0), uploadTimeMs);
        } finally {
            // Closing in finally releases the cursor even when reading the column throws.
            cursor.close();
        }
    }
}
