/*
 * Creates a RefreshListBaseBinding from an inflated layout whose slot 0 is a CoordinatorLayout.
 * The public constructor maps the views into an array, and the private one casts and forwards
 * them. The binding then registers itself on the root and starts a rebind cycle that carries no
 * data.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class RefreshListBinding extends RefreshListBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Each id gets a slot in the array that mapBindings returns. R.id.fabAddFavorite is 6, and
        // bindings[6] is passed second because the base constructor takes the floating button
        // right after the app bar.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.appBarLayout, 1);
        sViewIds.put(R.id.toolbar, 2);
        sViewIds.put(R.id.stateLayout, 3);
        sViewIds.put(R.id.refreshLayout, 4);
        sViewIds.put(R.id.rvData, 5);
        sViewIds.put(R.id.fabAddFavorite, 6);
    }


    public RefreshListBinding(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots, one more than the highest index, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.jason.uikit.views.StateLayout) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Narrows the flags to 0x1 and schedules the first pass, so the binding starts out
        // pending.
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
            // This is true from construction until the first executeBindings().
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
            // The only work a pass does is this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
