package app.random;

import java.util.Random;

/**
 * One {@link Random} a thread, for {@link ThreadLocalRandomSource}.
 */
public final class ThreadLocalRandomSource$ImplStorage extends ThreadLocal<Random> {

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
