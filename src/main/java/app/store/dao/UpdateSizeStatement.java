/*
 * Supplies a reusable Room statement writing taskSize as argument 1 and taskDownloadSize as
 * argument 2 for taskTag argument 3.
 */
package app.store.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSizeStatement extends SharedSQLiteStatement {
    public UpdateSizeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE tasks SET taskSize = ? , taskDownloadSize = ? WHERE taskTag = ?";
    }
}
