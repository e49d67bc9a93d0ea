/*
 * Supplies a reusable Room statement that sets isFinished for one taskTag: argument 1 is the
 * value, argument 2 the tag.
 */
package app.store.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFinishedStatement extends SharedSQLiteStatement {
    public UpdateFinishedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE tasks SET isFinished = ? WHERE taskTag = ?";
    }
}
