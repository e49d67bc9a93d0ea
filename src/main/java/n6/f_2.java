/*
 * A b_2 that is also a v5.a_2, adding external, infix, inline and operator flags.
 */
package n6;

public interface f_2<R> extends b_2<R>, v5.a_2<R> {
    @Override
    R call(Object... args);

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
