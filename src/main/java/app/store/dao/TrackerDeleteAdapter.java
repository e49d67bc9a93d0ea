/*
 * Supplies a Room adapter that deletes a trackers row by its id.
 */
package app.store.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jason.libtorrent.room.data.TrackerEntity;

public final class TrackerDeleteAdapter extends EntityDeletionOrUpdateAdapter<TrackerEntity> {
    public TrackerDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `trackers` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, TrackerEntity value) {
        // The entity's id is the only bound value; a null id is bound as NULL, which "id = NULL"
        // never matches, so nothing is deleted.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
    }
}
