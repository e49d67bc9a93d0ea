/*
 * Wraps an inflated layout whose slot 0 is a FrameLayout as a SeedListBaseBinding. Three views are
 * found by id, cast and passed up in reverse slot order. The binding then tags the root with
 * itself and begins a rebind cycle whose only state is mDirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class SeedListBinding extends SeedListBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Only three ids are listed, so the slots run from 1 to 3. R.id.fabAdd is 3, and
        // bindings[3] becomes the first argument, which the base stores as addButton.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.stateLayout, 1);
        sViewIds.put(R.id.rvSeeds, 2);
        sViewIds.put(R.id.fabAdd, 3);
    }


    public SeedListBinding(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 4 leaves room for slot 0 and slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    private SeedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.jason.uikit.views.StateLayout) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Makes this binding retrievable from the root view through the library.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings() is true until executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
