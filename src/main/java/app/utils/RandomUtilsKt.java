package app.utils;

import app.random.RandomSource;
import kotlin.ranges.LongRange;

/**
 * Random draws over ranges for the app's RandomSource.
 */
public final class RandomUtilsKt {
    private RandomUtilsKt() {
    }

    /** A value of the range, both ends included; an empty range throws IllegalArgumentException. */
    public static long nextLong(RandomSource random, LongRange range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        if (range.getLast() < Long.MAX_VALUE) {
            return random.nextLongRange(range.getFirst(), range.getLast() + 1);
        }
        if (range.getFirst() > Long.MIN_VALUE) {
            return random.nextLongRange(range.getFirst() - 1, range.getLast()) + 1;
        }
        return random.nextLong();
    }
}
