/*
 * Carries out TaskDao against a Room database holding the tasks table. Every update and the delete
 * follow one pattern: acquire a shared statement built once in the constructor, bind its
 * arguments, execute it inside a transaction, then release it. Inserts go through an
 * EntityInsertionAdapter running INSERT OR REPLACE over all eleven columns. Reads use a pooled
 * RoomSQLiteQuery and map cursor rows into TaskEntity objects. The list of file indexes is written
 * as comma-joined text and read back through IndexListConverter. insert(TaskDownloader) turns a
 * downloader into an entity and passes it to insertEntity.
 */
package app.store.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jason.libtorrent.room.data.TaskEntity;

import app.download.TaskDownloader;

import converter.IndexListConverter;

import org.libtorrent4j.Priority;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TaskDaoImpl implements TaskDao {

    // storage
    public final RoomDatabase              database;
    /**
     * Writes one TaskEntity with the column list below, replacing any row it conflicts with.
     */
    public final EntityInsertionAdapter    insertionAdapter;
    /**
     * Each field holds a single compiled statement for reuse; an acquire must be matched by a
     * release so a later call can take it again.
     */
    public final SharedSQLiteStatement     deleteStatement;
    public final SharedSQLiteStatement     updateXlEnabledStatement;
    public final SharedSQLiteStatement     updateFinishedStatement;
    public final SharedSQLiteStatement     updateSizeStatement;
    public final SharedSQLiteStatement     updateProgressStatement;

    // list converter
    public final IndexListConverter indexConverter = new IndexListConverter();

    /**
     * Only builds the adapter and statements for this database; nothing runs against it until a
     * method is called.
     */
    public TaskDaoImpl(RoomDatabase __db) {
        // storage
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<TaskEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes bind positions 1 to 11 in bind below, so a reordered
                // column needs a matching change there.
                return "INSERT OR REPLACE INTO `tasks` (`taskTag`,`taskUrl`,`taskName`,`taskSize`,`taskDate`,`taskProgress`,`taskDownloadSize`,`isTorrent`,`xlEnabled`,`isFinished`,`indexs`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskEntity entity) {
                // Nullable strings are bound as NULL explicitly because bindString on Android's
                // statement rejects a null value.
                if (entity.getTaskTag() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getTaskTag());
                }
                if (entity.getTaskUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getTaskUrl());
                }
                if (entity.getTaskName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getTaskName());
                }
                stmt.bindLong(4, entity.getTaskSize());
                stmt.bindLong(5, entity.getTaskDate());
                // The float progress is widened to a double, which is how SQLite stores real
                // numbers.
                stmt.bindDouble(6, entity.getTaskProgress());
                stmt.bindLong(7, entity.getTaskDownloadSize());
                // Booleans are stored as 1 or 0; getTasks turns any non-zero value back into true.
                final int _tmp = entity.isTorrent() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                final int _tmp_1 = entity.getXlEnabled() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                final int _tmp_2 = entity.isFinished() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                // indexes are stored as a comma separated list
                final String _tmp_3;
                // No prefix or postfix, and a limit of -1 means no truncation, so "..." is never
                // added and each element's toString is used; for example [0, 2, 5] becomes "0,2,5"
                // and an empty list becomes "".
                _tmp_3 = CollectionsKt.joinToString(entity.getIndexs(), ",", "", "", -1, "...", null);
                stmt.bindString(11, _tmp_3);
            }
        };
        this.deleteStatement = new DeleteTaskStatement(__db);
        this.updateXlEnabledStatement = new UpdateXlEnabledStatement(__db);
        this.updateFinishedStatement = new UpdateFinishedStatement(__db);
        this.updateSizeStatement = new UpdateSizeStatement(__db);
        this.updateProgressStatement = new UpdateProgressStatement(__db);
    }

    /**
     * Binds 1 to the isFinished placeholder and the tag to the second one, so the matching row is
     * marked finished; this method cannot clear the flag.
     */
    @Override
    public void setFinished(final String tag) {
        // Room's check that the call is not made inside a suspending transaction; every method
        // here runs it before using the database.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateFinishedStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, 1);
        _argIndex = 2;
        if (tag == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tag);
        }
        // setTransactionSuccessful is reached only if the update does not throw, so endTransaction
        // commits a success and rolls back a failure.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in the finally block so the shared statement can be reused even after an
            // exception.
            this.updateFinishedStatement.release(_stmt);
        }
    }

    /**
     * Binds 0 to the xlEnabled placeholder, so the tag's row gets its flag cleared.
     */
    @Override
    public void setXlEnabled(final String tag) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateXlEnabledStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, 0);
        _argIndex = 2;
        if (tag == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tag);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateXlEnabledStatement.release(_stmt);
        }
    }

    /**
     * Reads one column of the matching row; it returns false both when no row has this tag and
     * when the stored value is 0.
     */
    @Override
    public boolean isFinished(final String tag) {
        final String _sql = "SELECT isFinished FROM tasks WHERE taskTag = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (tag == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tag);
        }
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase __db = this.database;
        // The false argument asks for no sorting, and null means the query has no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the pooled query goes back to Room, and both happen in
            // finally so a failed read still frees them.
            _statement.release();
        }
    }

    /**
     * The float progress goes to placeholder 1 as a double and the tag to placeholder 2.
     */
    @Override
    public void setProgress(final String tag, final float taskProgress) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateProgressStatement.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, taskProgress);
        _argIndex = 2;
        if (tag == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tag);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateProgressStatement.release(_stmt);
        }
    }

    /**
     * Returns every task, newest taskDate first. Column positions are looked up once by name
     * before the loop, and getColumnIndexOrThrow fails if the table lacks any of the eleven
     * columns.
     */
    @Override
    public ArrayList<TaskEntity> getTasks() {
        final String _sql = "SELECT * FROM tasks ORDER BY `taskDate` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
            final int _cursorIndexOfTaskUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "taskUrl");
            final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
            final int _cursorIndexOfTaskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSize");
            final int _cursorIndexOfTaskDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDate");
            final int _cursorIndexOfTaskProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "taskProgress");
            final int _cursorIndexOfTaskDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDownloadSize");
            final int _cursorIndexOfIsTorrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTorrent");
            final int _cursorIndexOfXlEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "xlEnabled");
            final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
            final int _cursorIndexOfIndexs = CursorUtil.getColumnIndexOrThrow(_cursor, "indexs");
            // Sized from the row count so the list does not grow while rows are added.
            final ArrayList<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaskEntity _item;
                _item = new TaskEntity();
                final String _tmpTaskTag;
                // String columns are checked for NULL first so a missing value comes back as null.
                if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                    _tmpTaskTag = null;
                } else {
                    _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
                }
                _item.setTaskTag(_tmpTaskTag);
                final String _tmpTaskUrl;
                if (_cursor.isNull(_cursorIndexOfTaskUrl)) {
                    _tmpTaskUrl = null;
                } else {
                    _tmpTaskUrl = _cursor.getString(_cursorIndexOfTaskUrl);
                }
                _item.setTaskUrl(_tmpTaskUrl);
                final String _tmpTaskName;
                if (_cursor.isNull(_cursorIndexOfTaskName)) {
                    _tmpTaskName = null;
                } else {
                    _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                }
                _item.setTaskName(_tmpTaskName);
                final long _tmpTaskSize;
                // Numeric columns are read directly with no NULL check.
                _tmpTaskSize = _cursor.getLong(_cursorIndexOfTaskSize);
                _item.setTaskSize(_tmpTaskSize);
                final long _tmpTaskDate;
                _tmpTaskDate = _cursor.getLong(_cursorIndexOfTaskDate);
                _item.setTaskDate(_tmpTaskDate);
                final float _tmpTaskProgress;
                _tmpTaskProgress = _cursor.getFloat(_cursorIndexOfTaskProgress);
                _item.setTaskProgress(_tmpTaskProgress);
                final long _tmpTaskDownloadSize;
                _tmpTaskDownloadSize = _cursor.getLong(_cursorIndexOfTaskDownloadSize);
                _item.setTaskDownloadSize(_tmpTaskDownloadSize);
                final boolean _tmpIsTorrent;
                final int _tmp;
                // Stored integers become booleans, with any non-zero value meaning true.
                _tmp = _cursor.getInt(_cursorIndexOfIsTorrent);
                _tmpIsTorrent = _tmp != 0;
                _item.setTorrent(_tmpIsTorrent);
                final boolean _tmpXlEnabled;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfXlEnabled);
                _tmpXlEnabled = _tmp_1 != 0;
                _item.setXlEnabled(_tmpXlEnabled);
                final boolean _tmpIsFinished;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFinished);
                _tmpIsFinished = _tmp_2 != 0;
                _item.setFinished(_tmpIsFinished);
                final List<Integer> _tmpIndexs;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIndexs)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfIndexs);
                }
                // The raw text, which may be null, is handed to the converter, and its result is
                // stored on the entity as is.
                _tmpIndexs = indexConverter.fromString(_tmp_3);
                _item.setIndexs(_tmpIndexs);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The parameter order differs from the SQL placeholders: taskSize is bound first and
     * downloadSize second, so updateSize(500, 2000, "t") writes taskSize 2000 and taskDownloadSize
     * 500.
     */
    @Override
    public void updateSize(final long downloadSize, final long taskSize, final String tag) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateSizeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskSize);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, downloadSize);
        _argIndex = 3;
        if (tag == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tag);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateSizeStatement.release(_stmt);
        }
    }

    /**
     * Copies url, key, name, creation time and the two flags from the downloader; isTorrent comes
     * from isLocalFile. Size, progress, downloaded size and finished are not set here, so the
     * replacing insert writes whatever a new TaskEntity holds for them.
     */
    @Override
    public void insert(TaskDownloader tag) {
        final TaskEntity entity = new TaskEntity();
        entity.setTaskUrl(tag.url);
        entity.setTaskTag(tag.taskKey);
        entity.setTaskName(tag.taskName);
        entity.setTaskDate(tag.createdTime);
        entity.setTorrent(tag.isLocalFile);
        entity.setXlEnabled(tag.isXunleiTask);
        // keep the indexes of all files that are not ignored
        List<Integer> indexesList = new ArrayList<>();
        // j counts positions in filePriorities, so a list whose second entry is IGNORE and other
        // two are not gives [0, 2].
        int j = 0;
        for(Priority it: tag.filePriorities) {
            int idx = j++;
            if (it != Priority.IGNORE) {
                indexesList.add(idx);
            }
        }
        entity.setIndexs(indexesList);
        insertEntity(entity);
    }

    /**
     * Deletes the rows with this tag; a tag with no row is not an error, and a null tag matches no
     * row because "= NULL" is never true in SQL.
     */
    @Override
    public void remove(final String tag) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        int _argIndex = 1;
        if (tag == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tag);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    /**
     * Runs the adapter in its own transaction, so the row is written in full or not at all;
     * callers that already have a TaskEntity can use it directly.
     */
    public void insertEntity(TaskEntity tasks) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(tasks);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns 0 when no row matches, which cannot be told apart from a stored size of 0.
     */
    @Override
    public long getTaskSize(final String tag) {
        final String _sql = "SELECT taskSize FROM tasks WHERE taskTag = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (tag == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tag);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
