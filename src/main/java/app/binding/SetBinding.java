/*
 * Binds a FrameLayout-rooted layout holding one SetView: the constructor maps views by id, hands
 * the SetView to BaseSetBinding, registers this binding on the root and marks it dirty. Its
 * synchronized dirty flag drives hasPendingBindings and is cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jason.uikit.views.set.SetView;
import com.mankson.reader.R;

public final class SetBinding extends BaseSetBinding {
@Nullable
public static final SparseIntArray sViewsWithIds = new SparseIntArray();
public long mDirtyFlags = -1L;

static {
sViewsWithIds.put(R.id.setView, 1);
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
public SetBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
// Array length 2: the root at slot 0 and setView at slot 1.
this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
}

// The views are looked up once and handed to the base binding
private SetBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
super(bindingComponent, root, (SetView) bindings[1]);
((FrameLayout) bindings[0]).setTag(null);
root.setTag(androidx.databinding.library.R.id.dataBinding, this);
invalidateAll();
}

@Override
public final void executeBindings() {
synchronized(this) {
        // Clearing the flag is all a rebind does here; hasPendingBindings then returns false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
boolean variableSet = true;
    // Every id is reported as set although nothing is stored.
    return variableSet;
}
}
