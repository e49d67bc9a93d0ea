package app.utils;

import app.random.RandomSource;
import kotlin.ranges.LongRange;

/**
 * Draws from a closed range with a {@link RandomSource}.
 */
public final class RandomUtilsKt {

    private RandomUtilsKt() {
    }

    /** A value from first to last, both included; an empty range throws IllegalArgumentException. */
    public static long nextLong(RandomSource random, LongRange range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        long first = range.getFirst();
        long last = range.getLast();
        if (last < Long.MAX_VALUE) {
            return random.nextLongRange(first, last + 1);
        }
        if (first > Long.MIN_VALUE) {
            return random.nextLongRange(first - 1, last) + 1;
        }
        return random.nextLong();
    }
}
