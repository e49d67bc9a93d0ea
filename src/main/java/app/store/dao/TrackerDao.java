/*
 * Declares the operations on the trackers table, which links tracker strings to an owner.
 * insertTrackers and getDistinctTrackers have no query annotation and TrackerDaoImpl supplies
 * their bodies. removeByOwner and deleteByOwner run the same delete.
 */
package app.store.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.jason.libtorrent.room.data.TrackerEntity;

import java.util.ArrayList;

@Dao
public interface TrackerDao {

    void insertTrackers(String owner, ArrayList<String> trackers);

    @Query("DELETE FROM trackers where owner = :owner")
    void removeByOwner(String owner);

    @Query("SELECT * FROM trackers")
    ArrayList<TrackerEntity> get();

    ArrayList<String> getDistinctTrackers();

    @Query("DELETE FROM trackers where owner = :owner")
    void deleteByOwner(String owner);

    @Query("SELECT COUNT(*) FROM trackers")
    int count();

    @Query("SELECT COUNT(*) FROM trackers where owner = :owner")
    int countByOwner(String owner);
}
