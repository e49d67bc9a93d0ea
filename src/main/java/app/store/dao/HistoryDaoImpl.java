/*
 * Each write begins a transaction, runs one statement and marks the transaction successful only if
 * that statement did not throw. endTransaction in finally then commits or rolls back. Inserts
 * replace any row they conflict with, and deletes match on url alone. Reads return every row,
 * newest timestamp first, or just the row count.
 */
package app.store.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jason.libtorrent.room.data.HistoryEntity;

import java.util.ArrayList;

/**
 * Room DAO for the histories table, in the form Room generates. Every write runs in its own
 * transaction.
 */
public final class HistoryDaoImpl implements HistoryDao {
    public final RoomDatabase database;
    /**
     * Binds url, timestamp, name and dateString to parameters 1 to 4, in the same order as the
     * column list of its INSERT.
     */
    public final EntityInsertionAdapter<HistoryEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<HistoryEntity> deletionAdapter;
    public final SharedSQLiteStatement clearStatement;

    public HistoryDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<HistoryEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `histories` (`url`,`timestamp`,`name`,`dateString`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryEntity entity) {
                stmt.bindString(1, entity.getUrl());
                stmt.bindLong(2, entity.getTimestamp());
                stmt.bindString(3, entity.getName());
                stmt.bindString(4, entity.getDateString());
            }
        };
        // Only the url is bound, so any other fields of the entity passed in play no part in which
        // row is removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `histories` WHERE `url` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryEntity entity) {
                stmt.bindString(1, entity.getUrl());
            }
        };
        // The DELETE is compiled once and borrowed through acquire and release, so repeated clears
        // reuse the same statement.
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM histories";
            }
        };
    }

    @Override
    public void insert(HistoryEntity history) {
        // Room throws here if the call is made inside a suspending (coroutine) transaction, where
        // blocking access is not allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(history);
            // Reached only when the insert succeeds, so a throwing insert rolls back in
            // endTransaction and the exception still reaches the caller.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(HistoryEntity history) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(history);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList<HistoryEntity> get() {
        // The query takes no arguments, hence an argument count of 0. The query object comes from
        // Room's pool and is handed back by release in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM histories ORDER BY timestamp DESC", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column indexes are looked up once, before the loop; a missing column throws instead
            // of silently reading the wrong index.
            final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int dateStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateString");
            // Sized to the row count, so an empty table returns an empty list rather than null.
            final ArrayList<HistoryEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final HistoryEntity item = new HistoryEntity();
                item.setUrl(cursor.getString(urlIndex));
                item.setTimestamp(cursor.getLong(timestampIndex));
                item.setName(cursor.getString(nameIndex));
                item.setDateString(cursor.getString(dateStringIndex));
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int count() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM histories", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // COUNT(*) always yields one row; the 0 fallback only covers a cursor that has no
            // first row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only after
        // endTransaction, so it is back in the pool whether the delete succeeds or fails.
        final SupportSQLiteStatement stmt = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(stmt);
        }
    }
}
