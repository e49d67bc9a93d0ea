/*
 * A g_2 that also offers get() for its value and f(), which returns the nested a_2.
 */
package n6;

public interface h_2<V> extends g_2<V>, h6.a_2<V> {
    @Override
    V call(Object... args);

    V get();

    h_2.a_2<V> f();

    interface a_2<V> extends g_2.a_2<V>, h6.a_2<V> {
        @Override
        V call(Object... args);
    }
}
