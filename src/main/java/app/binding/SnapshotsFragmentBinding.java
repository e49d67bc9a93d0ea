/*
 * Binds a FrameLayout root that holds a StateLayout and a RecyclerView. mapBindings puts them in a
 * three-slot array, and the two views go to the base class. The root is then un-tagged and linked
 * to this binding before a rebind is requested. dirtyFlags is the only state, and no variable or
 * observable field is kept.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

public final class SnapshotsFragmentBinding extends SnapshotsBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 1);
        sViewsWithIds.put(R.id.rvSnapshots, 2);
    }

    public long dirtyFlags = -1L;

    public SnapshotsFragmentBinding(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        // Three slots: root at 0, stateLayout at 1 and rvSnapshots at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SnapshotsFragmentBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The RecyclerView from slot 2 goes first because the base constructor takes rv_snapshots
        // before state_layout.
        super(
                bindingComponent,
                root,
                (RecyclerView) bindings[2],
                (StateLayout) bindings[1]
        );
        final FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        frameLayout0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here; the value is discarded and true is returned.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
