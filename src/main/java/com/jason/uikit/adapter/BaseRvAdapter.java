package com.jason.uikit.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Adapter over a list of items. Subclasses create the holders and bind one item with
 * onBindViewHolder(context, holder, position, item); every list access goes through getItems(),
 * so a subclass that overrides it supplies the data.
 *
 * @param <VH> view holder type
 * @param <T>  item type
 */
public abstract class BaseRvAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    private final ArrayList<T> items;
    /**
     * Each observer receives (position, item, holder).
     */
    public Function3<? super Integer, ? super T, ? super VH, Unit> clickObserver;
    public Function3<? super Integer, ? super T, ? super VH, Unit> longClickObserver;
    public Function3<? super Integer, ? super T, ? super VH, Unit> bindDataObserver;

    public BaseRvAdapter() {
        this(new ArrayList<>());
    }

    public BaseRvAdapter(ArrayList<T> items) {
        this.items = items;
    }

    /**
     * Default-arguments form: bit 1 of defaultsMask means "no list given", and a new empty list is
     * used.
     */
    public BaseRvAdapter(ArrayList<T> items, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? new ArrayList<>() : items);
    }

    public abstract void onBindViewHolder(Context context, VH holder, int position, T item);

    public ArrayList<T> getItems() {
        return items;
    }

    public final ArrayList<T> getData() {
        return getItems();
    }

    public final T getData(int position) {
        return getItems().get(position);
    }

    /** The item a holder shows now, or null while it is bound to no position. */
    public final T getDataAt(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? null : getData(position);
    }

    /**
     * Replaces the items; the caller notifies the adapter.
     */
    public final void setData(Collection<? extends T> data) {
        getItems().clear();
        getItems().addAll(data);
    }

    public final void addData(T item) {
        getItems().add(item);
    }

    public final void addData(int position, T item) {
        getItems().add(position, item);
    }

    public final void addData(Collection<? extends T> data) {
        getItems().addAll(data);
    }

    /**
     * Removes the item and returns the position it had, or -1 when it was not in the list.
     */
    public final int removeData(T item) {
        int position = getItems().indexOf(item);
        if (position != -1) {
            getItems().remove(position);
        }
        return position;
    }

    public final void removeData(int position) {
        getItems().remove(position);
    }

    public final void clear() {
        getItems().clear();
    }

    /**
     * The holder shown for the position, or null while that row is not laid out.
     */
    @SuppressWarnings("unchecked")
    public final VH getViewHolder(RecyclerView recyclerView, int position) {
        return (VH) recyclerView.findViewHolderForAdapterPosition(position);
    }

    public final void onClickObserver(Function3<? super Integer, ? super T, ? super VH, Unit> observer) {
        clickObserver = observer;
    }

    public final void onLongClickObserver(Function3<? super Integer, ? super T, ? super VH, Unit> observer) {
        longClickObserver = observer;
    }

    /**
     * Runs after each bind, so the observer can wire views the subclass has bound.
     */
    public final void onBindDataObserver(Function3<? super Integer, ? super T, ? super VH, Unit> observer) {
        bindDataObserver = observer;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // The listeners are set before the subclass binds, so a subclass that sets its own row
        // listener replaces them. They read the holder's current position when clicked.
        if (clickObserver != null) {
            holder.itemView.setOnClickListener((View v) -> {
                int at = holder.getBindingAdapterPosition();
                if (at != RecyclerView.NO_POSITION && clickObserver != null) {
                    clickObserver.invoke(at, getItems().get(at), holder);
                }
            });
        }
        if (longClickObserver != null) {
            holder.itemView.setOnLongClickListener((View v) -> {
                int at = holder.getBindingAdapterPosition();
                if (at == RecyclerView.NO_POSITION || longClickObserver == null) {
                    return false;
                }
                longClickObserver.invoke(at, getItems().get(at), holder);
                return true;
            });
        }
        T item = getItems().get(position);
        onBindViewHolder(holder.itemView.getContext(), holder, position, item);
        if (bindDataObserver != null) {
            bindDataObserver.invoke(position, item, holder);
        }
    }
}
