/*
 * Binds a title row layout with a progress bar to BaseProgressTextBinding: the constructor maps
 * views by id, passes the progress bar and three TextViews, tags the root with this binding and
 * requests a first rebind. The dirty flag, guarded by the instance lock, is its only instance
 * state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class TitleProgressBinding extends BaseProgressTextBinding {
@Nullable
public static final SparseIntArray sViewsWithIds = new SparseIntArray();
public long mDirtyFlags = -1L;

static {
sViewsWithIds.put(R.id.tvTitle, 1);
sViewsWithIds.put(R.id.tvSubtitle, 2);
sViewsWithIds.put(R.id.tvEndText, 3);
sViewsWithIds.put(R.id.progressBar, 4);
sViewsWithIds.put(R.id.ivConner, 5);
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
public TitleProgressBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
// Length 6 covers the root at slot 0 plus ivConner at slot 5, the highest mapped id.
this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
}

// The views are looked up once and handed to the base binding
private TitleProgressBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
// Slots are passed in reverse, 4 then 3, 2, 1, to match the base order of progress bar, end text,
// subtitle, title.
super(bindingComponent, root, (ProgressBar) bindings[4], (TextView) bindings[3],
        (TextView) bindings[2], (TextView) bindings[1]);
// ivConner must be an ImageView in the layout or this cast throws, even though no field keeps it.
ImageView ivCorner = (ImageView) bindings[5];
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
