/*
 * The schema half of the Room open helper for TaskDatabaseImpl_Impl. RoomOpenHelper calls it to
 * create the three tables and room_master_table in a new file, to drop them for a destructive
 * migration, and to check on open that each table in the file matches the entity definitions.
 * Create, open and destructive-migration events are passed back to the database object, which
 * relays them to the registered callbacks. The table SQL, the column lists in onValidateSchema and
 * IDENTITY_HASH describe one schema and must change together.
 */
package com.jason.libtorrent.room;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import com.nmmedit.protect.NativeUtil;

public final class TaskDatabaseImpl_Impl$OpenHelperCallback extends RoomOpenHelper.Delegate {
    /**
     * The database that receives the create, open and destructive-migration events.
     */
    public final TaskDatabaseImpl_Impl database;

    /**
     * Stored in room_master_table; a file written under another schema fails to open.
     */
    public static final String IDENTITY_HASH = "272c9908e761b90673b62b3ec7955d6e";

    static {
        NativeUtil.classesInit0(177);
    }

    public TaskDatabaseImpl_Impl$OpenHelperCallback(TaskDatabaseImpl_Impl database) {
        // Version 10, the same number the @Database annotation declares.
        super(10);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // taskTag is the primary key, and taskUrl is the only column allowed to be null.
        // onValidateSchema expects exactly these types and null rules.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`taskTag` TEXT NOT NULL, `taskUrl` TEXT, `taskName` TEXT NOT NULL, `taskSize` INTEGER NOT NULL, `taskDate` INTEGER NOT NULL, `taskDownloadSize` INTEGER NOT NULL, `taskProgress` REAL NOT NULL, `isFinished` INTEGER NOT NULL, `xlEnabled` INTEGER NOT NULL, `isTorrent` INTEGER NOT NULL, `indexs` TEXT NOT NULL, PRIMARY KEY(`taskTag`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trackers` (`id` TEXT NOT NULL, `tracker` TEXT NOT NULL, `owner` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `histories` (`url` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `name` TEXT NOT NULL, `dateString` TEXT NOT NULL, PRIMARY KEY(`url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the hash, and INSERT OR REPLACE keeps it to one row even if this runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tasks`");
        db.execSQL("DROP TABLE IF EXISTS `trackers`");
        db.execSQL("DROP TABLE IF EXISTS `histories`");
        // During a destructive migration Room calls createAllTables right after this, so the
        // tables come back empty.
        database.dispatchDestructiveMigration(db);
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        database.dispatchCreate(db);
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        database.dispatchOpen(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> tasksColumns = new HashMap<>(11);
        // The Column arguments are: name, SQL type, NOT NULL flag, position in the primary key (1
        // for the key, 0 otherwise), default value (none here), and where the definition came
        // from.
        tasksColumns.put("taskTag", new TableInfo.Column("taskTag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        tasksColumns.put("taskUrl", new TableInfo.Column("taskUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        tasksColumns.put("taskName", new TableInfo.Column("taskName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        tasksColumns.put("taskSize", new TableInfo.Column("taskSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        tasksColumns.put("taskDate", new TableInfo.Column("taskDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        tasksColumns.put("taskDownloadSize", new TableInfo.Column("taskDownloadSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        tasksColumns.put("taskProgress", new TableInfo.Column("taskProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        tasksColumns.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        tasksColumns.put("xlEnabled", new TableInfo.Column("xlEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        tasksColumns.put("isTorrent", new TableInfo.Column("isTorrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        tasksColumns.put("indexs", new TableInfo.Column("indexs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two empty sets mean the table is expected to have no foreign keys and no indices.
        RoomOpenHelper.ValidationResult result = validate(db, new TableInfo("tasks", tasksColumns, new HashSet<>(0), new HashSet<>(0)));
        // Checking stops at the first mismatch, so a bad tasks table hides any problem in the
        // other two tables.
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> trackersColumns = new HashMap<>(3);
        trackersColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        trackersColumns.put("tracker", new TableInfo.Column("tracker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        trackersColumns.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        result = validate(db, new TableInfo("trackers", trackersColumns, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> historiesColumns = new HashMap<>(4);
        historiesColumns.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        historiesColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        historiesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        historiesColumns.put("dateString", new TableInfo.Column("dateString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return validate(db, new TableInfo("histories", historiesColumns, new HashSet<>(0), new HashSet<>(0)));
    }

    /**
     * Compares the table as the entity declares it with the table found in the file.
     */
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, TableInfo expected) {
        // Reads the table's actual columns, foreign keys and indices from the file.
        TableInfo existing = TableInfo.read(db, expected.name);
        if (!expected.equals(existing)) {
            // The message reads as tasks(tasks). followed by the expected and found descriptions.
            // When isValid is false, RoomOpenHelper fails the open with this message.
            return new RoomOpenHelper.ValidationResult(false, expected.name + "(" + expected.name + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
