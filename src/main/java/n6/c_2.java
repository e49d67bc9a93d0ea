/*
 * Joins e_2, a_2 and d_2 into one type without adding members.
 */
package n6;

public interface c_2<T> extends e_2, a_2, d_2 {
}
