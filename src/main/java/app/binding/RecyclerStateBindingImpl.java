/*
 * Builds the binding for a layout whose root is a StateLayout holding a RecyclerView. mapBindings
 * places the root in slot 0 and the rvPeers view in slot 1, and both go to the parent's fields.
 * With no variables, its only state is a dirty flag that invalidateAll sets to 1 and
 * executeBindings clears to 0.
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

/**
 * This class supports the Data Binding Library library.
    */
public final class RecyclerStateBindingImpl extends RecyclerStateBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the RecyclerView needs an id entry, because the root reaches slot 0 through its
        // layout tag.
        sViewsWithIds.put(R.id.rvPeers, 1);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerStateBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 2 slots: the root and the one mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RecyclerStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            , (StateLayout) bindings[0]
            );
        // The StateLayout from slot 0 is the tagged root, so this clears the layout tag that
        // mapBindings has just read.
        this.stateLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    }
