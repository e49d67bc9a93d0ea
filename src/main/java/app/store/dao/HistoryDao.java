/*
 * Declares the Room access methods for the histories table. Inserts replace a conflicting row, and
 * reads list every row newest first by timestamp. It can also count rows, delete one entity or
 * clear the table.
 */
package app.store.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jason.libtorrent.room.data.HistoryEntity;

import java.util.ArrayList;

@Dao
public interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryEntity history);

    @Delete
    void delete(HistoryEntity history);

    @Query("SELECT * FROM histories ORDER BY timestamp DESC")
    ArrayList<HistoryEntity> get();

    @Query("SELECT COUNT(*) FROM histories")
    int count();

    @Query("DELETE FROM histories")
    void clear();
}
