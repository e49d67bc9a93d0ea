/*
 * Supplies a reusable Room statement deleting all trackers rows whose owner equals its single
 * bound argument.
 */
package app.store.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByOwnerStatement extends SharedSQLiteStatement {

    public DeleteByOwnerStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM trackers where owner = ?";
    }
}
