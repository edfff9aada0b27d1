/*
 * Builds the SQLite open helper for AppDatabase, clears its single users table, and lazily creates
 * the one UserDao_Impl that all userDao calls share. Schema creation and checks are delegated to
 * RoomSchemaCallback, which reaches this database's protected callback list and database handle
 * through the two static accessors at the end.
 */
package com.chen.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.RoomSchemaCallback;

import com.chen.database.dao.UserDao;
import com.chen.database.dao.UserDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room's implementation of AppDatabase (found by name by Room.databaseBuilder); its open-helper
 * delegate is app.db.RoomSchemaCallback.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile, so the double-checked lock in userDao publishes a fully built DAO to other
     * threads.
     */
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same identity hash is passed as both the current and the legacy hash; Room checks it
        // against the hash stored in the database file when opening.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomSchemaCallback(this),
                "5d69f2702f77c7dd35caa2a124a8d803", "5d69f2702f77c7dd35caa2a124a8d803");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only the users table, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "users");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `users`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete, a full WAL checkpoint runs, and VACUUM follows only when no outer
            // transaction is open, since SQLite cannot VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // UserDao needs no type converters.
        map.put(UserDao.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    public UserDao userDao() {
        if (_userDao == null) {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
            }
        }
        return _userDao;
    }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    // The open-helper delegate reads the callbacks and sets the database through these.
    public static List<? extends RoomDatabase.Callback> getCallbacks(AppDatabase_Impl db) {
        // mCallbacks and mDatabase are protected in RoomDatabase, so these static helpers let a
        // class in another package read and set them.
        return db.mCallbacks;
    }

    public static void setDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }
}
