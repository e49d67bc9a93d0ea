/*
 * The concrete Room database. It builds the open helper around
 * TaskDatabaseImpl_Impl$OpenHelperCallback, sets up change tracking for the three tables, and
 * hands out one DAO of each kind, created lazily on first request. The callback calls back into
 * dispatchCreate, dispatchOpen and dispatchDestructiveMigration, which relay each event to the
 * RoomDatabase.Callback list. dispatchOpen also stores the open database and starts invalidation
 * tracking. clearAllTables empties all three tables in one transaction and then compacts the file.
 */
package com.jason.libtorrent.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.nmmedit.protect.NativeUtil;

import app.store.dao.HistoryDao;
import app.store.dao.HistoryDaoImpl;
import app.store.dao.TaskDao;
import app.store.dao.TaskDaoImpl;
import app.store.dao.TrackerDao;
import app.store.dao.TrackerDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskDatabaseImpl_Impl extends TaskDatabaseImpl {
    /**
     * Marked volatile so the double-checked creation below publishes a fully built DAO to other
     * threads.
     */
    public volatile TaskDaoImpl taskDao;
    public volatile TrackerDaoImpl trackerDao;
    public volatile HistoryDaoImpl historyDao;

    static {
        NativeUtil.classesInit0(175);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views to map; the tracker watches tasks, trackers and
        // histories by name.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "tasks", "trackers", "histories");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same hash is passed both as the identity hash and as the legacy hash the file may
        // hold.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new TaskDatabaseImpl_Impl$OpenHelperCallback(this),
                TaskDatabaseImpl_Impl$OpenHelperCallback.IDENTITY_HASH, TaskDatabaseImpl_Impl$OpenHelperCallback.IDENTITY_HASH);
        // The factory from the builder's configuration makes the helper, which opens the file
        // named in config.name.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAOs make their own IndexListConverter, so none has to be handed in.
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(TaskDao.class, Collections.<Class<?>>emptyList());
        converters.put(TrackerDao.class, Collections.<Class<?>>emptyList());
        converters.put(HistoryDao.class, Collections.<Class<?>>emptyList());
        return converters;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `tasks`");
            db.execSQL("DELETE FROM `trackers`");
            db.execSQL("DELETE FROM `histories`");
            setTransactionSuccessful();
        } finally {
            // Running endTransaction in finally commits only if setTransactionSuccessful was
            // reached, so a failing DELETE rolls back all three deletes.
            endTransaction();
            // A full WAL checkpoint writes the log into the main file before VACUUM rebuilds it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final HistoryDao e() {
        // Double-checked locking: the unlocked read is the fast path, and the second check under
        // the lock keeps two threads from both creating a DAO; f() and g() follow the same
        // pattern.
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryDaoImpl(this);
                }
            }
        }
        return historyDao;
    }

    @Override
    public final TaskDao f() {
        if (taskDao == null) {
            synchronized (this) {
                if (taskDao == null) {
                    taskDao = new TaskDaoImpl(this);
                }
            }
        }
        return taskDao;
    }

    @Override
    public final TrackerDao g() {
        if (trackerDao == null) {
            synchronized (this) {
                if (trackerDao == null) {
                    trackerDao = new TrackerDaoImpl(this);
                }
            }
        }
        return trackerDao;
    }

    /**
     * RoomOpenHelper's onCreate, handed on to the callbacks the builder was given.
     */
    final void dispatchCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /**
     * RoomOpenHelper's onOpen: the database is kept, the invalidation tracker set up on it, then the
     * callbacks are told.
     */
    final void dispatchOpen(SupportSQLiteDatabase db) {
        // The database is stored before the tracker and the callbacks run, so they can already use
        // it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    /**
     * RoomOpenHelper's dropAllTables, handed on to the callbacks the builder was given.
     */
    final void dispatchDestructiveMigration(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so both this list and the spec set below are empty.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
