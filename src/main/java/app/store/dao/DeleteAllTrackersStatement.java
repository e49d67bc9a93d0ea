/*
 * Supplies Room's shared, reusable statement that deletes every row of the trackers table, with no
 * bound arguments.
 */
package app.store.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllTrackersStatement extends SharedSQLiteStatement {

    public DeleteAllTrackersStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM trackers";
    }
}
