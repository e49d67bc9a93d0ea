/*
 * An immutable triple of Symbol values used as a value key. equals and hashCode treat each slot
 * null-safely, so two keys with equal slots, nulls included, match.
 */
package model;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.Symbol;

public final class ItemKey {
    public final Symbol first;

    public final Symbol second;

    public final Symbol third;

    /**
     * Any slot may be null.
     */
    public ItemKey(Symbol first, Symbol second, Symbol third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ItemKey)) {
            return false;
        }
        final ItemKey other = (ItemKey) o;
        // Compares the slots in order. A null slot matches only another null slot.
        return (this.first ==
                null ? other.first ==
                null : this.first.equals(other.first)) &&
                (this.second ==
                        null ? other.second ==
                        null : this.second.equals(other.second)) &&
                (this.third == null ? other.third == null : this.third.equals(other.third));
    }

    @Override
    public final int hashCode() {
        // XORs the three slot hashes, using 0 for a null slot. Equal keys get equal hashes, but
        // swapped slots do too: (a, b, null) and (b, a, null) collide.
        int hash =
                (this.first ==
                        null ? 0 : this.first.hashCode());
        hash ^= (this.second ==
                null ? 0 : this.second.hashCode());
        hash ^= (this.third == null ? 0 : this.third.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        // The output uses different separators and prints only the third slot's symbol field, for
        // example "[ x , y : z ]".
        return "[ " + this.first + " , " + this.second + " : " +
                (this.third == null ? "null" : this.third.symbol) + " ]";
    }
}
