/*
 * Builds SQLite cursors by delegating to one of two static FrameworkSQLiteDatabase helpers, picked
 * by the code in a. Code 0 passes the stored object as a SupportSQLiteQuery; every other code
 * passes it as a SupportQueryProvider.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.function.SupportQueryProvider;

public final class a_2 implements SQLiteDatabase.CursorFactory {
    public final Object b;
    public final int a;

    public a_2(final Object target, final int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final Cursor newCursor(final SQLiteDatabase sqLiteDatabase, final SQLiteCursorDriver sqLiteCursorDriver, final String s, final SQLiteQuery sqLiteQuery) {
        // The stored object is cast only here, so a wrong pairing fails when a cursor is
        // requested.
        switch (a) {
            default: {
                return FrameworkSQLiteDatabase.b((SupportQueryProvider) b, sqLiteDatabase, sqLiteCursorDriver, s, sqLiteQuery);
            }
            case 0: {
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery) b, sqLiteDatabase, sqLiteCursorDriver, s, sqLiteQuery);
            }
        }
    }
}
