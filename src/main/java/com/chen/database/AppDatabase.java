package com.chen.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.UserTableMigration;

import com.chen.database.dao.UserDao;

/**
 * The app's Room database (version 3): the saved accounts. AppDatabase_Impl is its implementation.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract UserDao userDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // 1 to 2 adds imId, 2 to 3 adds userPhone and userEmail.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "user.db")
                            .addMigrations(new UserTableMigration(1, 2, 0), new UserTableMigration(2, 3, 1))
                            .build();
                }
            }
        }
        return instance;
    }
}
