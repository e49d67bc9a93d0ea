/*
 * Unchecked error whose message names the item class that has no registered delegate.
 */
package app.binding2;

public final class NotRegisteredException extends RuntimeException {
    public NotRegisteredException(Class<?> type) {
        super("Have you registered the " + type.getName() + " type and its delegate or binder?");
    }
}
