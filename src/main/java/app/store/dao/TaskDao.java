/*
 * Declares the operations on the tasks table, keyed by the taskTag string. The annotated queries
 * name their placeholders. insert has no annotation and takes a TaskDownloader rather than an
 * entity, and TaskDaoImpl supplies its body. setFinished and setXlEnabled take only the tag, and
 * TaskDaoImpl chooses the value they write.
 */
package app.store.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.download.TaskDownloader;

import com.jason.libtorrent.room.data.TaskEntity;

import java.util.ArrayList;

@Dao
public interface  TaskDao {

    @Query("UPDATE tasks SET isFinished = :isFinished WHERE taskTag = :tag")
    public void setFinished(String tag);

    @Query("UPDATE tasks SET xlEnabled = :isXLEnabled WHERE taskTag = :tag")
    public void setXlEnabled(String tag);

    @Query("SELECT isFinished FROM tasks WHERE taskTag = :tag")
    public boolean isFinished(String tag);

    @Query("UPDATE tasks SET taskProgress = :taskProgress WHERE taskTag = :tag")
    public void setProgress(String tag, float taskProgress);

    @Query("SELECT * FROM tasks ORDER BY `taskDate` DESC")
    public ArrayList<TaskEntity> getTasks();

    public void insert(TaskDownloader dwnLoader);

    @Query("UPDATE tasks SET taskSize = :taskSize , taskDownloadSize = :downloadSize WHERE taskTag = :tag")
    public void updateSize(long downloadSize, long taskSize, String tag);

    @Query("DELETE FROM tasks WHERE taskTag = :tag")
    public void remove(String tag);

    @Query("SELECT taskSize FROM tasks WHERE taskTag = :tag")
    public long getTaskSize(String tag);
}
