/*
 * Supplies the adapter TrackerDaoImpl.insertEntities uses to write tracker rows. Each entity's id,
 * tracker and owner fill placeholders 1 to 3 in that order. A conflicting row is replaced instead
 * of failing the insert.
 */
package app.store.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jason.libtorrent.room.data.TrackerEntity;

public final class TrackerInsertAdapter extends EntityInsertionAdapter<TrackerEntity> {
    public TrackerInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `trackers` (`id`,`tracker`,`owner`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, TrackerEntity value) {
        // Each nullable field is bound as NULL explicitly because bindString rejects null values.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
        if (value.getTracker() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTracker());
        }
        if (value.getOwner() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getOwner());
        }
    }
}
