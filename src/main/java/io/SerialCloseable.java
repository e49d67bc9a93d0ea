/*
 * A Closeable that can also be serialized, whose close does nothing, so it can be closed any
 * number of times.
 */
package io;

import java.io.Closeable;
import java.io.Serializable;

public final class SerialCloseable implements Serializable, Closeable {
    @Override
    public void close() {
    }
}
