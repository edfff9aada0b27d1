/*
 * Implements the Room open-helper delegate for schema version 3, which holds a single users table.
 * The open helper calls createAllTables on a new file, dropAllTables on a destructive migration,
 * and onValidateSchema after migrations to compare the live table with the expected shape. It
 * calls onOpen once the connection is ready. The create, drop and open hooks forward to the
 * RoomDatabase callbacks read from the held database object.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.chen.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * AppDatabase Callback
 */
public final class RoomSchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Database object whose connection, invalidation tracker and callback list these hooks read or
     * set.
     */
    public final AppDatabase_Impl db;

    /**
     * The value passed to the superclass is the schema version this delegate describes.
     */
    public RoomSchemaCallback(AppDatabase_Impl db) {
        super(3);
        this.db = db;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imAppId` INTEGER NOT NULL, `imId` TEXT, `imUserSig` TEXT, `httpToken` TEXT, `icon` TEXT, `name` TEXT, `userId` TEXT, `serviceId` TEXT, `loginName` TEXT, `loginPassword` TEXT, `loginType` TEXT, `userPhone` TEXT, `userEmail` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table stores the schema identity hash, which the open helper
        // compares with its expected hash when opening.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d69f2702f77c7dd35caa2a124a8d803')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the users table, then tells each registered callback about the destructive
        // migration; a null list means none were registered.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCallbacks(this.db);
        if (_callbacks != null) {
            for (RoomDatabase.Callback callback : _callbacks) {
                callback.onDestructiveMigration(_db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCallbacks(this.db);
        if (_callbacks != null) {
            for (RoomDatabase.Callback callback : _callbacks) {
                callback.onCreate(_db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase _db){
        // Order matters: the database object must hold the open connection before the invalidation
        // tracker is initialised against it and before any callback's onOpen runs.
        AppDatabase_Impl.setDatabase(this.db, _db);
        final AppDatabase_Impl dao = this.db;
        dao.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCallbacks(dao);
        if (_callbacks != null) {
            for (RoomDatabase.Callback callback : _callbacks) {
                callback.onOpen(_db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrations run; the post-migrate hook has
        // nothing to do.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of users: 14 columns, where only id has primary-key position 1
        // and only id and imAppId are NOT NULL, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(14);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("imAppId", new TableInfo.Column("imAppId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("imId", new TableInfo.Column("imId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("imUserSig", new TableInfo.Column("imUserSig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("httpToken", new TableInfo.Column("httpToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("loginPassword", new TableInfo.Column("loginPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("loginType", new TableInfo.Column("loginType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userPhone", new TableInfo.Column("userPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // Any difference from the table read from disk, such as a missing userEmail column, fails
        // validation with both descriptions in the message; a match returns valid with no message.
        if (!_infoUsers.equals(_existingUsers)) {
            return new RoomOpenHelper.ValidationResult(false, "users(com.chen.database.entity.User).\n"
                    + " Expected:\n" + _infoUsers + "\n"
                    + " Found:\n" + _existingUsers);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
