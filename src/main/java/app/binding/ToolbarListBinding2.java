/*
 * Binds a list screen layout rooted in a CoordinatorLayout, with an app bar, toolbar, reset
 * button, StateLayout, RecyclerView and confirm button. mapBindings fills seven slots from
 * sViewsWithIds, and all six id'd views go to ToolbarListBindingBase. The root is retagged with
 * this binding and invalidated. mDirtyFlags, under the instance lock, is the only state:
 * invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

public final class ToolbarListBinding2 extends ToolbarListBindingBase {
    /**
     * The six ids take slots 1 to 6 in layout order; slot 0 is read as the root CoordinatorLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.btnReset, 3);
        sparseIntArray.put(R.id.stateLayout, 4);
        sparseIntArray.put(R.id.rvData, 5);
        sparseIntArray.put(R.id.fabConfirm, 6);
    }

    public long mDirtyFlags;

    public ToolbarListBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots, 0 through 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ToolbarListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Here the argument order matches the base fields and also runs mostly by slot, except
        // that toolbar (slot 2) comes last after stateLayout (slot 4).
        super(bindingComponent, view, (AppBarLayout) bindings[1], (MaterialButton) bindings[3], (FloatingActionButton) bindings[6], (RecyclerView) bindings[5], (StateLayout) bindings[4], (MaterialToolbar) bindings[2]);
        // -1 sets every bit; it is replaced by 1 in invalidateAll() before the constructor
        // returns.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so the new binding starts with hasPendingBindings() true.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire bind step.
            this.mDirtyFlags = 0;
        }
    }
}
