/*
 * Carries an IOException as the cause of an unchecked exception.
 */
package io.unchecked;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {

    public IoRuntimeException(IOException cause) {
        super(cause);
    }

}
