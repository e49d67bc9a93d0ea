/*
 * Declares how ItemType entries are stored and then looked up by class or by integer index.
 */
package app.binding2;

public interface TypeRegistry {
    <T> void register(ItemType<T> type);

    boolean contains(Class<?> clazz);

    int indexOf(Class<?> clazz);

    <T> ItemType<T> getType(int index);
}
