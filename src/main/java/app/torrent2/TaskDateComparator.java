/*
 * Orders TaskDownloader values by descending createdTime, because compare reads the second
 * argument's time before the first's.
 */
package app.torrent2;

import app.download.TaskDownloader;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDateComparator<T> implements Comparator<TaskDownloader> {
    @Override
    public final int compare(TaskDownloader taskDownloader2, TaskDownloader taskDownloader1) {
        return Intrinsics.compare(((TaskDownloader) taskDownloader1).createdTime, ((TaskDownloader) taskDownloader2).createdTime);
    }
}
