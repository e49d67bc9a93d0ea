/*
 * Binds a layout whose LinearLayout root holds one ImageView: the constructor maps views by id,
 * passes the image to BaseImageBinding, tags the root with this binding and requests a first
 * rebind. The synchronized dirty flag is its only instance state, set by invalidateAll and cleared
 * by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class EmotionBinding extends BaseImageBinding {
@Nullable
public static final SparseIntArray sViewsWithIds = new SparseIntArray();
public long mDirtyFlags = -1L;

static {
sViewsWithIds.put(R.id.ivEmotion, 1);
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
public EmotionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
// Array length 2 covers the root at slot 0 and ivEmotion at slot 1.
this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
}

// The views are looked up once and handed to the base binding
private EmotionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
super(bindingComponent, root, (ImageView) bindings[1]);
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
