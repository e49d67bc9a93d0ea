/*
 * Wraps a checked IOException so it can propagate unchecked.
 */
package io.unchecked;

import java.io.IOException;

public final class IoFailureException extends RuntimeException {
    public IoFailureException(IOException cause) {
        super(cause);
    }
}
