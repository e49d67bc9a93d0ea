/*
 * Binds a list screen layout with an app bar, toolbar, StateLayout, RecyclerView and floating
 * action button to FabListBindingBase; the constructor maps the views by id, passes four of them,
 * tags the root with this binding and requests a first rebind. It keeps only a synchronized dirty
 * flag, which executeBindings resets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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

public final class ToolbarListBinding3 extends FabListBindingBase {
@Nullable
public static final SparseIntArray sViewsWithIds = new SparseIntArray();
public long mDirtyFlags = -1L;

static {
sViewsWithIds.put(R.id.appBarLayout, 1);
sViewsWithIds.put(R.id.toolbar, 2);
sViewsWithIds.put(R.id.stateLayout, 3);
sViewsWithIds.put(R.id.rvData, 4);
sViewsWithIds.put(R.id.fabFinish, 5);
}

@Override
public final void invalidateAll() {
synchronized(this) {
mDirtyFlags = 1L;
}
requestRebind();
}

@Override
public final boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}
public ToolbarListBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
// Length 6 is fabFinish's slot 5 plus one; an id not found in the layout leaves its slot null.
this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
}

// The views are looked up once and handed to the base binding
private ToolbarListBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
// The base gets fabFinish, rvData, stateLayout and toolbar, from slot 5 down to slot 2.
super(bindingComponent, root, (FloatingActionButton) bindings[5], (RecyclerView) bindings[4],
        (StateLayout) bindings[3], (MaterialToolbar) bindings[2]);
// appBarLayout at slot 1 is cast here but not passed to the base, so a wrong view type at that id
// still throws.
AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
((LinearLayout) bindings[0]).setTag(null);
root.setTag(androidx.databinding.library.R.id.dataBinding, this);
invalidateAll();
}

@Override
public final void executeBindings() {
synchronized(this) {
        mDirtyFlags = 0;
    }
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
boolean variableSet = true;
    return variableSet;
}
}
