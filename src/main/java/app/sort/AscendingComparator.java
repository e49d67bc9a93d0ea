/*
 * Singleton comparator that orders Comparable values by their natural order. Its reversed view is
 * the DescendingComparator singleton rather than a wrapping comparator.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class AscendingComparator implements Comparator {
    public static final AscendingComparator instance = new AscendingComparator();

    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        // Null arguments are rejected before compareTo is reached.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // Returns the shared instance; the double cast is needed because the class implements raw
        // Comparator.
        return (Comparator<Comparable<Object>>) (Comparator) DescendingComparator.instance;
    }
}
