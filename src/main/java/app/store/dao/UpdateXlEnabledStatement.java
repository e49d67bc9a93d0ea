/*
 * Supplies a reusable Room statement setting xlEnabled: argument 1 is the flag value, argument 2
 * the matching taskTag.
 */
package app.store.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateXlEnabledStatement extends SharedSQLiteStatement {
    public UpdateXlEnabledStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE tasks SET xlEnabled = ? WHERE taskTag = ?";
    }
}
