/*
 * Binds a layout made of an app bar, a toolbar, a state layout and a RecyclerView. The public
 * constructor has mapBindings collect the views into a five-slot array by view id. The private
 * constructor casts the slots, passes them to the superclass, tags the root and marks the binding
 * dirty. With no variables or observed fields, a rebind only clears dirtyFlags.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

public final class AppBarListBinding extends ToolbarPageBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        // Maps each view id to its slot in the mapBindings array; the ids take slots 1 to 4,
        // leaving slot 0 for the root layout.
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.stateLayout, 3);
        sparseIntArray.put(R.id.rvData, 4);
    }

    public long dirtyFlags;

    public AppBarListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // Views are looked up once and then handed to the superclass.
    private AppBarListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (AppBarLayout) views[1],
                (RecyclerView) views[4],
                (StateLayout) views[3],
                (MaterialToolbar) views[2]);
        // Overwritten with 1 by invalidateAll before the constructor returns.
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
