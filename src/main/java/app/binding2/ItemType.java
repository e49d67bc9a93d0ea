/*
 * Immutable value record of one registration, holding the item class, the delegate that creates
 * and binds its views, and a linker that picks among delegates; equals and hashCode compare all
 * three fields.
 */
package app.binding2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemType<T> {
    public final Class<? extends T> clazz;
    public final ItemDelegate delegate;
    public final Linker<T> linker;

    @Override
    public final String toString() {
        return "Type(clazz=" + this.clazz + ", delegate=" + this.delegate + ", linker=" + this.linker + ")";
    }

    /**
     * Raw parameter types mean the compiler does not check that clazz and linker match T.
     */
    public ItemType(Class clazz, ItemDelegate delegate, Linker linker) {
        this.clazz = clazz;
        this.delegate = delegate;
        this.linker = linker;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItemType) {
            ItemType otherType = (ItemType) other;
            if (Intrinsics.areEqual(this.clazz, otherType.clazz) && Intrinsics.areEqual(this.delegate, otherType.delegate) && Intrinsics.areEqual(this.linker, otherType.linker)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        Class<? extends T> cls = this.clazz;
        // Uses the usual multiply-by-31 mix with a null field counted as 0; for field hashes 1, 2
        // and 3 the result is (1*31 + 2)*31 + 3 = 1026.
        int hashCode = (cls != null ? cls.hashCode() : 0) * 31;
        ItemDelegate itemDelegate = this.delegate;
        hashCode = (hashCode + (itemDelegate != null ? itemDelegate.hashCode() : 0)) * 31;
        Linker linker = this.linker;
        if (linker != null) {
            i = linker.hashCode();
        }
        return hashCode + i;
    }
}
