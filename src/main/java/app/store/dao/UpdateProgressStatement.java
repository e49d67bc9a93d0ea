/*
 * Supplies a reusable Room statement setting taskProgress: argument 1 is the progress, argument 2
 * the taskTag of the row.
 */
package app.store.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateProgressStatement extends SharedSQLiteStatement {
    public UpdateProgressStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE tasks SET taskProgress = ? WHERE taskTag = ?";
    }
}
