/*
 * Orders TaskEntity values by descending task date, because compare passes the second argument's
 * date before the first's.
 */
package app.torrent2;

import com.jason.libtorrent.room.data.TaskEntity;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class EntityDateComparator<T> implements Comparator<TaskEntity> {
    @Override
    public final int compare(TaskEntity taskEntity2, TaskEntity taskEntity1) {
        return Intrinsics.compare(((TaskEntity) taskEntity1).getTaskDate(), ((TaskEntity) taskEntity2).getTaskDate());
    }
}
