/*
 * Orders TrackerEntity items ascending by getTracker() through compareValues, which places null
 * values before all non-null ones.
 */
package app.server2;

import com.jason.libtorrent.room.data.TrackerEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TrackerComparator<T> implements Comparator {
    public TrackerComparator() {
    }

    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((TrackerEntity) t).getTracker(), ((TrackerEntity) t2).getTracker());
    }
}
