package app.utils;

import java.io.Closeable;

/**
 * Closes a stream after use (Kotlin's use { }): a failure while closing is added to the one that
 * ended the use, or thrown when the use ended normally.
 */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
