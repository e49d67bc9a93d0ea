package com.jason.libtorrent.room;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.nmmedit.protect.NativeUtil;

/**
 * Room calls this delegate's methods while the SQLite file is created, opened and checked.
 */
public final class TaskDatabaseImpl_Impl$OpenHelperCallback extends RoomOpenHelper.Delegate {
    /**
     * Fixed at construction.
     */
    public final TaskDatabaseImpl_Impl database;

    static {
        NativeUtil.classesInit0(177);
    }

    public TaskDatabaseImpl_Impl$OpenHelperCallback(TaskDatabaseImpl_Impl database) {
        super(10);
        this.database = database;
    }

    @Override
    public final native void createAllTables(SupportSQLiteDatabase db);

    @Override
    public final native void dropAllTables(SupportSQLiteDatabase db);

    @Override
    public final native void onCreate(SupportSQLiteDatabase db);

    @Override
    public final native void onOpen(SupportSQLiteDatabase db);

    @Override
    public final native void onPostMigrate(SupportSQLiteDatabase db);

    @Override
    public final native void onPreMigrate(SupportSQLiteDatabase db);

    @Override
    public final native RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db);
}
