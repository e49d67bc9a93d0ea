/*
 * A b_2 producing V, with a nested a_2 that is an f_2 of V.
 */
package n6;

public interface g_2<V> extends b_2<V> {
    @Override
    V call(Object... args);

    interface a_2<V> extends f_2<V> {
        @Override
        V call(Object... args);
    }
}
