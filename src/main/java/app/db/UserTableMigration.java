package app.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * This adds columns to the users table. Variant 0 adds only imId, and every other variant adds
 * userPhone and userEmail.
 */
public final class UserTableMigration extends Migration {
    public final int variant;

    /**
     * Creates a new migration between {@code startVersion} and
     * {@code endVersion}.
     *
     * @param startVersion The start version of the database.
     * @param endVersion   The end version of the database after this migration is applied.
     */
    public UserTableMigration(int startVersion, int endVersion, int variant) {
        // Room selects a migration by its start and end versions. The variant only chooses which
        // columns are added.
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch (variant) {
            case 0: {
                String table = "users";
                String adding = "ADD COLUMN";
                String[] types = {
                        "imId TEXT"
                };
                // SQLite's ALTER TABLE adds one column per statement, so each column gets its own
                // statement. A column that already exists makes the statement fail.
                for (String name : types) {
                    database.execSQL("ALTER TABLE " + table + " " + adding + " " + name);
                }
            }
            break;
            default: {
                String table = "users";
                String adding = "ADD COLUMN";
                String[] types = {
                        "userPhone TEXT",
                        "userEmail TEXT",
                };
                for (String name : types) {
                    database.execSQL("ALTER TABLE " + table + " " + adding + " " + name);
                }
            }
            break;
        }
    }
}
