/*
 * Implements the saved-accounts DAO by hand on Room's helpers: a prepared INSERT OR REPLACE and a
 * delete by id, both bound from User fields, plus reads that map every users column back onto a
 * new User. insertUser looks up the row with the same loginName inside its transaction and reuses
 * its id, so saving an account again overwrites that row. Each write runs in its own transaction,
 * and every read goes through the private read helper, which closes the cursor and releases the
 * pooled query.
 */
package com.chen.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.chen.database.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of UserDao.
 */
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<User> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<User> deletionAdapter;

    public UserDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<User>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id, while
                // a non-zero id replaces the row with that id.
                return "INSERT OR REPLACE INTO `users` (`id`,`imAppId`,`imId`,`imUserSig`,`httpToken`,`icon`,`name`,`userId`,`serviceId`,`loginName`,`loginPassword`,`loginType`,`userPhone`,`userEmail`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.imAppId);
                // The array order must match the column list after imAppId: element i binds to
                // placeholder i + 3, so imId goes to 3 and userEmail to 14.
                String[] texts = {value.imId, value.imUserSig, value.httpToken, value.icon, value.name, value.userId,
                        value.serviceId, value.loginName, value.loginPassword, value.loginType, value.userPhone, value.userEmail};
                for (int i = 0; i < texts.length; i++) {
                    // Null strings are bound as SQL NULL, because bindString rejects null.
                    if (texts[i] == null) {
                        stmt.bindNull(i + 3);
                    } else {
                        stmt.bindString(i + 3, texts[i]);
                    }
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<User>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `users` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // Only the id is bound; the User's other fields play no part in deleting.
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public User findUserByLoginPassword(String loginName) {
        // Despite the method name, only loginName is matched, and LIMIT 1 returns at most one row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE loginName = ? LIMIT 1", 1);
        if (loginName == null) {
            // A null loginName binds NULL, which = never matches, so the method returns null.
            query.bindNull(1);
        } else {
            query.bindString(1, loginName);
        }
        List<User> users = read(query);
        return users.isEmpty() ? null : users.get(0);
    }

    @Override
    public void insertUser(User user) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // A saved account of the same login name is replaced, not doubled.
            User old = findUserByLoginPassword(user.loginName);
            // Reusing the old id makes INSERT OR REPLACE overwrite that row: with row 4 saved
            // under loginName "a", a new User with id 0 and loginName "a" gets id 4 and replaces
            // row 4. A non-zero id is kept as given, and the passed User is changed in place.
            if (old != null && user.id == 0) {
                user.id = old.id;
            }
            insertionAdapter.insert(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<User> getAllUsers() {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        return read(RoomSQLiteQuery.acquire("SELECT * FROM users", 0));
    }

    @Override
    public void deleteUser(User user) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // A User whose id matches no row deletes nothing and raises no error.
            deletionAdapter.handle(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private List<User> read(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            List<User> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                User user = new User();
                // Each column index is looked up by name on every row; a missing column throws
                // IllegalArgumentException, and a NULL text column reads as null.
                user.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
                user.imAppId = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "imAppId"));
                user.imId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "imId"));
                user.imUserSig = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "imUserSig"));
                user.httpToken = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "httpToken"));
                user.icon = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icon"));
                user.name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name"));
                user.userId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userId"));
                user.serviceId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "serviceId"));
                user.loginName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "loginName"));
                user.loginPassword = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "loginPassword"));
                user.loginType = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "loginType"));
                user.userPhone = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userPhone"));
                user.userEmail = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userEmail"));
                result.add(user);
            }
            return result;
        } finally {
            // The cursor is closed and the query released back to Room's pool even when mapping
            // throws.
            cursor.close();
            query.release();
        }
    }
}
