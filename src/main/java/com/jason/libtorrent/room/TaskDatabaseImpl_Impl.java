package com.jason.libtorrent.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.nmmedit.protect.NativeUtil;

import app.store.dao.HistoryDao;
import dao.HistoryDaoImpl;
import app.store.dao.TaskDao;
import app.store.dao.TaskDaoImpl;
import app.store.dao.TrackerDao;
import app.store.dao.TrackerDaoImpl;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one field per DAO type declared by TaskDatabaseImpl.
 */
public final class TaskDatabaseImpl_Impl extends TaskDatabaseImpl {
    /**
     * volatile, so a DAO instance written by one thread is seen fully built by any other thread
     * reading these fields.
     */
    public volatile TaskDaoImpl taskDao;
    public volatile TrackerDaoImpl trackerDao;
    public volatile HistoryDaoImpl historyDao;

    static {
        NativeUtil.classesInit0(175);
    }

    @Override
    public final native InvalidationTracker createInvalidationTracker();

    @Override
    public final native SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    @Override
    public final native Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    /**
     * Removes the rows from every table of the three entities.
     */
    @Override
    public final native void clearAllTables();

    @Override
    public final native HistoryDao e();

    @Override
    public final native TaskDao f();

    @Override
    public final native TrackerDao g();

    @Override
    public final native List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs);

    @Override
    public final native Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs();
}
