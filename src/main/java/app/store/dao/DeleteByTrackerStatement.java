/*
 * Supplies a reusable Room statement deleting all trackers rows whose tracker column equals its
 * single bound argument.
 */
package app.store.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByTrackerStatement extends SharedSQLiteStatement {
    public DeleteByTrackerStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM trackers where tracker = ?";
    }
}
