/*
 * Callable with result R, run with positional arguments through call or with a map through callBy,
 * and queried for its signature and modifiers.
 */
package n6;

import java.util.List;
import java.util.Map;

public interface b_2<R> extends a_2 {
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    i_2 getReturnType();

    List<Object> getParameters();

    List<Object> getTypeParameters();

    k_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
