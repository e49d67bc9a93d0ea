package app.random;

import java.util.Random;

/**
 * A random source that draws from a {@link java.util.Random} given by {@link #getRandom()}.
 */
public abstract class JavaRandomSource extends RandomSource {

    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        // The upper bitCount bits of an int; 0 bits gives 0.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public long nextLong() {
        return getRandom().nextLong();
    }
}
