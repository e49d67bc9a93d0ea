/*
 * Binds a tracker list held inside a StateLayout root to ListStateBinding. The public constructor
 * maps two slots: the RecyclerView by id into slot 1 and the root StateLayout into slot 0. The
 * private constructor passes both up, clears a tag through the inherited stateLayout field, tags
 * the root with this binding and marks it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

public final class TrackersBinding extends ListStateBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rvTrackers, 1);
    }
    public long dirtyFlags = -1;

    public TrackersBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 2 slots: rvTrackers plus the root.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private TrackersBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is passed too, because the root view is itself cast to the StateLayout.
        super(bindingComponent, root, (RecyclerView) bindings[1], (StateLayout) bindings[0]);
        this.stateLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }
}
