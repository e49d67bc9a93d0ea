package app.binding2;

import androidx.annotation.IntRange;

/**
 * Each registered ItemType stores one linker next to its class and delegate. Where one class is
 * registered with several delegates in a row, index picks one of them for the item: the offset
 * from the first.
 */
public interface Linker<T> {
    @IntRange(from = 0)
    public abstract int index(int position, T item);
}
