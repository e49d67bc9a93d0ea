/*
 * Binds a layout whose root view is itself the TextView, passing it to SingleTextBindingBase,
 * clearing its tag, registering this binding on it and marking it dirty.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class TextBinding extends SingleTextBindingBase {
public long mDirtyFlags = -1L;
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
public TextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
// With a length of 1 and no id map, mapBindings returns only the root at slot 0, so the root must
// be a TextView or the cast throws.
super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
this.tvContent.setTag(null);
root.setTag(R.id.dataBinding, this);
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
