/*
 * Declares the Room database over the tasks, trackers and histories entities at schema version 10.
 * It has one abstract accessor per DAO, and TaskDatabaseImpl_Impl implements them.
 */
package com.jason.libtorrent.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.jason.libtorrent.room.data.HistoryEntity;
import com.jason.libtorrent.room.data.TaskEntity;
import com.jason.libtorrent.room.data.TrackerEntity;

import app.store.dao.HistoryDao;
import app.store.dao.TaskDao;
import app.store.dao.TrackerDao;

/**
 * Version 10 must match the number that TaskDatabaseImpl_Impl$OpenHelperCallback passes to its
 * base class.
 */
@Database(entities = {TaskEntity.class, TrackerEntity.class, HistoryEntity.class}, version = 10)
public abstract class TaskDatabaseImpl extends RoomDatabase {
    public abstract HistoryDao e();

    public abstract TaskDao f();

    public abstract TrackerDao g();

}
