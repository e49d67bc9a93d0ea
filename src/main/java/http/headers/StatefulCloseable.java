/*
 * Lets callers ask whether an object has already been closed.
 */
package http.headers;

public interface StatefulCloseable {
    boolean isClosed();
}
