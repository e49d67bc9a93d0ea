/*
 * Holds a copy of a list together with an index, plus a selected flag that the constructor always
 * sets to false.
 */
package model;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items;
    public final boolean selected;
    public final int index;

    public ItemList(int index, ArrayList list) {
        // Copies the given list, so later changes to the caller's list do not show up here.
        this.items = new ArrayList(list);
        this.index = index;
        this.selected = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ItemList)) {
            return false;
        }
        ItemList other = (ItemList) o;
        // The index is ignored: two ItemLists with equal items but different indexes are equal.
        return (items.equals(other.items) &&
                (selected == other.selected));
    }

    @Override
    public final int hashCode() {
        // The hash likewise leaves out index, which keeps it consistent with equals.
        return items.hashCode() ^
                Boolean.valueOf(selected).hashCode();
    }

    @Override
    public final String toString() {
        return ("{ " + items + " }");
    }
}
