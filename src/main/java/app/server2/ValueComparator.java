package app.server2;

import kotlin.jvm.internal.Intrinsics;

import data.DataSource;

import java.util.Comparator;

/**
 * Orders DataSource entries ascending by their value field.
 */
public final class ValueComparator<T> implements Comparator {
    public ValueComparator() {
    }

    @Override
    public final int compare(Object t, Object t2) {
        return Intrinsics.compare(((DataSource.Entry) t).value, ((DataSource.Entry) t2).value);
    }
}
