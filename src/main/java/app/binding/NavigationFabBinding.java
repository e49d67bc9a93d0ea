/*
 * Binds a navigation list layout with an app bar, toolbar, state layout, RecyclerView and floating
 * button under a RelativeLayout root. mapBindings gathers six slots, with the ids at 1 to 5 and
 * the root at 0. The private constructor casts them, passes the five views up, clears the root
 * layout's tag, stores this binding on the root and calls invalidateAll. No variables exist, so a
 * rebind only resets dirtyFlags.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

public final class NavigationFabBinding extends NavigationBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.stateLayout, 3);
        sparseIntArray.put(R.id.rvNavigation, 4);
        // The floating button's id is R.id.fabAddWeb. It lands in slot 5, which the constructor
        // passes as floatingButton.
        sparseIntArray.put(R.id.fabAddWeb, 5);
    }

    public long dirtyFlags;

    public NavigationFabBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Views are looked up once and then handed to the superclass.
    private NavigationFabBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (AppBarLayout) views[1],
                (FloatingActionButton) views[5],
                (RecyclerView) views[4],
                (StateLayout) views[3],
                (MaterialToolbar) views[2]);
        // Slot 0 is cast to RelativeLayout on the next line, so a root of another type would throw
        // ClassCastException.
        this.dirtyFlags = -1L;
        ((RelativeLayout) views[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Reads the flag under the same lock that the writers take, so a call from another
            // thread sees the latest value.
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
