package app.binding2;

/**
 * Thrown when an item's class has no registered type; the message names that class.
 */
public final class NotRegisteredException extends RuntimeException {
    public NotRegisteredException(Class<?> type) {
        super(androidx.activity.d_2.b("Have you registered the ").append(type.getName()).append(" type and its delegate or binder?").toString());
    }
}
