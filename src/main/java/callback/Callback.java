package callback;

/**
 * A call with no argument and no result, such as the adapters' hook for actions that need a
 * signed-in user.
 */
public interface Callback {
    void call();
}
