package app.binding2;

import androidx.annotation.IntRange;

/**
 * Each registered ItemType stores one linker next to its class and delegate.
 */
public interface Linker<T> {
    @IntRange(from = 0)
    public abstract void index();
}
