package app.random;

import kotlin.random.RandomKt;

import java.io.Serializable;

import kotlin.internal.PlatformImplementationsKt;

/**
 * Base class for random sources; the range methods are built on
 * {@link #nextBits(int)}, {@link #nextInt()} and {@link #nextLong()}.
 */
public abstract class RandomSource {

    /**
     * The default random source implementation.
     */
    public static final Default DEFAULT = new Default();
    /**
     * Default reads this at call time, so creating DEFAULT first is fine; it must not be DEFAULT
     * itself, or every call would recurse.
     */
    public static final RandomSource IMPLEMENTATION = new ThreadLocalRandomSource();

    /**
     * Returns a random integer uniformly distributed in the specified range: 
     * from [from] inclusive to [until] exclusive.
     *
     * @throws IllegalArgumentException if [from] is greater than or equal to [until].
     */
    public int nextIntRange(int from, int until) {
        if (!(until > from)) {
            throw new IllegalArgumentException(RandomKt.boundsErrorMessage(from, until).toString());
        }
        // Overflows for spans beyond Integer.MAX_VALUE, e.g. from -2^31 to 2^31-1 gives -1.
        int n = until - from;

        // An overflowed span falls back to drawing full ints until one lands in range.
        // Integer.MIN_VALUE is excluded because it is 2^31, a power of two, handled below.
        if (n <= 0 && n != Integer.MIN_VALUE) {
            int rnd;
            do {
                rnd = nextInt();
            } while (!(from <= rnd && rnd < until));
            return rnd;
        } else {
            int bits, v;
            // For a power of two, exactly log2(n) bits are drawn, e.g. n=8 takes nextBits(3),
            // giving 0..7.
            if ((-n & n) == n) {
                bits = nextBits(31 - Integer.numberOfLeadingZeros(n));
                v = (int)(bits & 4294967295L);
            } else {
                do {
                    bits = nextInt() >>> 1;
                    v = bits % n;
                } while ((bits - v + (n - 1)) < 0);
            }
            return from + v;
        }
    }

    /**
     * Returns a random long integer uniformly distributed in the specified range: 
     * from [from] inclusive to [until] exclusive.
     *
     * @throws IllegalArgumentException if [from] is greater than or equal to [until].
     */
    public long nextLongRange(long from, long until) {
        if (!(until > from)) {
            throw new IllegalArgumentException(RandomKt.boundsErrorMessage(from, until).toString());
        }
        long n = until - from;

        // n <= 0 means the span overflowed, including Long.MIN_VALUE; that case is handled by
        // rejection below.
        if (n > 0) {
            long v;
            if ((-n & n) == n) {
                int nLow = (int)n;
                int nHigh = (int)(n >>> 32);
                if (nLow != 0) {
                    int bits = nextBits(31 - Integer.numberOfLeadingZeros(nLow));
                    v = bits & 4294967295L;
                }
                else if (nHigh == 1) {
                    int bits = nextInt();
                    v = bits & 4294967295L;
                }
                else {
                    // Larger powers combine high bits with 32 low bits, e.g. n=2^40 uses
                    // nextBits(8) above nextInt.
                    int bits1 = nextBits(31 - Integer.numberOfLeadingZeros(nHigh));
                    long bits2 = nextInt() & 4294967295L;

                    v = ((long)bits1 << 32) + bits2;
                }
            } else {

                long bits;
                do {
                    bits = nextLong() >>> 1;
                    v = bits % n;
                } while ((bits - v + (n - 1)) < 0);
            }
            return from + v;
        } else {
            long rnd;
            do {
                rnd = nextLong();
            } while (!(from <= rnd && rnd < until));
            return rnd;
        }
    }

    /**
     * Returns a random integer value consisting of [bitCount] lowest bits randomly set or reset, and
     * all other upper bits set to zero.
     *
     * @param bitCount a number of lowest bits.
     * @return a random value in range `0..2^bitCount-1`.
     */
    public abstract int nextBits(int bitCount);

    /**
     * Returns a random `Int` value.
     */
    public abstract int nextInt();

    /**
     * Returns a random `Long` value.
     */
    public abstract long nextLong();

    /**
     * Delegates every call to {@link #IMPLEMENTATION}.
     */
    public static final class Default extends RandomSource implements Serializable {
        /**
         * Even the range methods forward, so IMPLEMENTATION's own overrides apply.
         */
        @Override
        public final int nextIntRange(int from, int until) {
            return IMPLEMENTATION.nextIntRange(from, until);
        }

        @Override
        public final long nextLongRange(long from, long until) {
            return IMPLEMENTATION.nextLongRange(from, until);
        }

        @Override
        public final int nextBits(int bitCount) {
            return IMPLEMENTATION.nextBits(bitCount);
        }

        @Override
        public final int nextInt() {
            return IMPLEMENTATION.nextInt();
        }

        @Override
        public final long nextLong() {
            return IMPLEMENTATION.nextLong();
        }
    }
}
