package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * Runs work off the main thread, on a shared pool of background threads.
 */
public final class Async {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private Async() {
    }

    public static void runInBackground(Function0<?> block) {
        EXECUTOR.execute(block::invoke);
    }
}
