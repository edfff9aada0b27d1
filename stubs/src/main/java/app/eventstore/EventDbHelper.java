// Stand-in for the event transport's event database helper (renamed package).
package app.eventstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EventDbHelper extends SQLiteOpenHelper {
    public static final Integer SCHEMA_VERSION = 1;

    public EventDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * Creates no tables, unlike the transport's schema manager, which builds its schema here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
