/*
 * Supplies the reusable Room statement that TaskDaoImpl.remove binds with one taskTag to delete
 * matching tasks rows.
 */
package app.store.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTaskStatement extends SharedSQLiteStatement {
    public DeleteTaskStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM tasks WHERE taskTag = ?";
    }
}
