/*
 * Singleton comparator that orders Comparable values in reverse natural order. Its reversed view
 * is the AscendingComparator singleton.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator instance = new DescendingComparator();

    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Arguments are swapped: comparing 1 with 2 calls 2.compareTo(1), which is positive, so 2
        // sorts first.
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // Returns the shared instance; the double cast is needed because the class implements raw
        // Comparator.
        return (Comparator<Comparable<Object>>) (Comparator) AscendingComparator.instance;
    }
}
