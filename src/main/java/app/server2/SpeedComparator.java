package app.server2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import torrent.TorrentStatus;

/**
 * Orders TorrentStatus objects descending by the task's download rate, because the arguments are passed to
 * compare in swapped order.
 */
public final class SpeedComparator<T> implements Comparator {
    public SpeedComparator() {
    }

    @Override
    public final int compare(Object t, Object t2) {
        return Intrinsics.compare(((TorrentStatus) t2).handle.getDownloadRate(), ((TorrentStatus) t).handle.getDownloadRate());
    }
}
