/*
 * RecyclerView adapter that picks each row's delegate from its item's class. getItemViewType finds
 * the class's registration in an ItemTypes registry, and the create and bind calls look the
 * delegate up again by that view type.
 */
package app.binding2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists items of several classes; each row is created and bound by the delegate registered for its
 * item's class, and the view type is that registration's index.
 */
public final class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> items;
    public final TypeRegistry types = new ItemTypes();

    /**
     * The list passed in is kept as is, not copied, so later changes to it show once the adapter
     * is notified.
     */
    public TypeAdapter(List<Object> items) {
        this.items = items;
    }

    /**
     * This registers with no linker, so the view type is just the registration index. For example,
     * registering String and then Integer gives strings view type 0 and integers view type 1.
     */
    public <T> void register(Class<T> clazz, ItemDelegate delegate) {
        types.register(new ItemType<T>(clazz, delegate, null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = types.indexOf(item.getClass());
        if (index == -1) {
            // An item with no registration for its class or any supertype fails here instead of
            // being drawn by the wrong delegate.
            throw new NotRegisteredException(item.getClass());
        }
        Linker<Object> linker = types.<Object>getType(index).linker;
        return linker == null ? index : index + linker.index(position, item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return types.getType(viewType).delegate.createViewHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType() is the type the holder was created for, so the same delegate that made
        // the holder also binds it.
        types.getType(holder.getItemViewType()).delegate.bind(holder, items.get(position));
    }
}
