/*
 * Gives JavaRandomSource a Random taken from a per-instance storage object on each getRandom call.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends JavaRandomSource {

    public final ThreadLocalRandomSource$ImplStorage implStorage = new ThreadLocalRandomSource$ImplStorage();

    @Override
    public final Random getRandom() {
        Random random = (Random) implStorage.get();
        return random;
    }
}
