/*
 * Carries out TrackerDao against a Room database holding the trackers table of id, tracker and
 * owner rows. Inserts turn an owner and its tracker strings into entities and write them in one
 * transaction through TrackerInsertAdapter. Deletes by owner go through one shared statement.
 * Reads map cursor rows into TrackerEntity objects, and getDistinctTrackers removes repeated
 * trackers in memory on top of get().
 */
package app.store.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util2.AppUtilsKt;

import com.jason.libtorrent.room.data.TrackerEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class TrackerDaoImpl implements TrackerDao {

    // storage
    public final RoomDatabase              database;
    public final TrackerInsertAdapter      insertionAdapter;
    /**
     * Used by both removeByOwner and deleteByOwner; if one call still holds it, Room's acquire
     * hands out a separate statement instead of sharing a bound one.
     */
    public final DeleteByOwnerStatement    deleteByOwnerStatement;

    public TrackerDaoImpl(RoomDatabase __db) {
        // storage
        this.database = __db;
        this.insertionAdapter       = new TrackerInsertAdapter(__db);
        new TrackerDeleteAdapter(__db);
        new DeleteByTrackerStatement(__db);
        this.deleteByOwnerStatement = new DeleteByOwnerStatement(__db);
        new DeleteAllTrackersStatement(__db);
    }

    /**
     * Builds one entity per tracker string in input order, all with the same owner, then writes
     * them together; an empty list runs an empty transaction and changes nothing.
     */
    @Override
    public void insertTrackers(String owner, ArrayList<String> trackers) {
        ArrayList<TrackerEntity> __list = new ArrayList<>();
        for(String t: trackers) {
            final TrackerEntity entity = new TrackerEntity();
            entity.setId(AppUtilsKt.md5Hex(owner + t));
            entity.setOwner(owner);
            entity.setTracker(t);
            __list.add(entity);
        }
        insertEntities(__list);
    }

    /**
     * Returns each tracker string once, in the order it first appears among the rows from get().
     * Rows (A, x), (B, y), (C, x) give [x, y]. Because get() has no ORDER BY, that order follows
     * SQLite's row order.
     */
    @Override
    public ArrayList<String> getDistinctTrackers() {
        ArrayList<String> trackerList = new ArrayList<>();
        ArrayList<TrackerEntity> data = this.get();
        // group by tracker, keeping the order of first appearance
        Map<String, List<TrackerEntity>> groupedByName = new LinkedHashMap<>();
        // LinkedHashMap keeps keys in insertion order and accepts null, so a null tracker forms
        // its own group and yields one null entry.
        for (TrackerEntity entity : data) {
            String tracker = entity.getTracker();
            List<TrackerEntity> trackerGroup = groupedByName.get(tracker);
            if (trackerGroup == null) {
                trackerGroup = new ArrayList<>();
                groupedByName.put(tracker, trackerGroup);
            }
            trackerGroup.add(entity);
        }
        for (Map.Entry<String, List<TrackerEntity>> entry : groupedByName.entrySet()) {
            String name = entry.getKey();
            List<TrackerEntity> group = entry.getValue();
            // Each group was created when its first entity was added, so it is never empty and
            // first cannot fail.
            TrackerEntity item = (TrackerEntity)CollectionsKt.first(group);
            trackerList.add(item.getTracker());
        }
        return trackerList;
    }

    /**
     * Returns 0 if the cursor has no row, though COUNT(*) always yields one.
     */
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM trackers";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row for this owner inside a transaction; a null owner is bound as NULL and so
     * matches no row.
     */
    @Override
    public void removeByOwner(final String owner) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByOwnerStatement.acquire();
        int _argIndex = 1;
        if (owner == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, owner);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByOwnerStatement.release(_stmt);
        }
    }

    /**
     * A null owner binds NULL, and since "owner = NULL" is never true the count is 0.
     */
    @Override
    public int countByOwner(final String owner) {
        final String _sql = "SELECT COUNT(*) FROM trackers where owner = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (owner == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, owner);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same statement and steps as removeByOwner.
     */
    @Override
    public void deleteByOwner(final String owner) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByOwnerStatement.acquire();
        int _argIndex = 1;
        if (owner == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, owner);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByOwnerStatement.release(_stmt);
        }
    }

    /**
     * Reads every row with no ordering; each string column is checked for NULL before it is read.
     */
    @Override
    public ArrayList<TrackerEntity> get() {
        final String _sql = "SELECT * FROM trackers";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTracker = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
            final ArrayList<TrackerEntity> _result = new ArrayList<TrackerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrackerEntity _item;
                _item = new TrackerEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpTracker;
                if (_cursor.isNull(_cursorIndexOfTracker)) {
                    _tmpTracker = null;
                } else {
                    _tmpTracker = _cursor.getString(_cursorIndexOfTracker);
                }
                _item.setTracker(_tmpTracker);
                final String _tmpOwner;
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null;
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                }
                _item.setOwner(_tmpOwner);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * All entities go through the adapter inside one transaction, so either every row is committed
     * or, if one insert throws, none are.
     */
    public void insertEntities(ArrayList<TrackerEntity> tracker) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(tracker);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}
