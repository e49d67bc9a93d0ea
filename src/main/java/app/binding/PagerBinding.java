/*
 * Binds a FrameLayout-rooted layout holding a ViewPager2 and a ProgressBar to BasePagerBinding;
 * the constructor maps both views by id, tags the root with this binding and requests the first
 * rebind. A synchronized dirty flag is its only instance state, set by invalidateAll and cleared
 * by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mankson.reader.R;

public final class PagerBinding extends BasePagerBinding {
@Nullable
public static final SparseIntArray sViewsWithIds = new SparseIntArray();
public long mDirtyFlags = -1L;

static {
sViewsWithIds.put(R.id.viewPager2, 1);
sViewsWithIds.put(R.id.progressBar, 2);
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
public PagerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
}

// The views are looked up once and handed to the base binding
private PagerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
// Slot 2 is progressBar and slot 1 is viewPager2, so they are passed in the base's order, progress
// bar first, opposite to slot order.
super(bindingComponent, root, (ProgressBar) bindings[2], (ViewPager2) bindings[1]);
((FrameLayout) bindings[0]).setTag(null);
root.setTag(androidx.databinding.library.R.id.dataBinding, this);
invalidateAll();
}

@Override
public final void executeBindings() {
synchronized(this) {
        mDirtyFlags = 0;
    }
}

/**
 * Nothing is observed, so every field change is reported as not requiring a rebind.
 */
@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
boolean variableSet = true;
    return variableSet;
}
}
