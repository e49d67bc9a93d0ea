package app.binding2;

import java.util.ArrayList;
import java.util.List;

/**
 * The registry in registration order; a type's index is its place in that order.
 */
public final class ItemTypes implements TypeRegistry {
    private final List<ItemType<?>> types = new ArrayList<>();

    @Override
    public <T> void register(ItemType<T> type) {
        types.add(type);
    }

    @Override
    public boolean contains(Class<?> clazz) {
        return indexOf(clazz) != -1;
    }

    /**
     * The first type registered for exactly this class, else the first for a superclass of it, else
     * -1.
     */
    @Override
    public int indexOf(Class<?> clazz) {
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).clazz == clazz) {
                return i;
            }
        }
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).clazz.isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> ItemType<T> getType(int index) {
        return (ItemType<T>) types.get(index);
    }
}
