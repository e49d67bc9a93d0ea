/*
 * Binds a new-download dialog layout to SearchBindingBase: the constructor maps nine views by id
 * plus the root, passes eight of them to the base, registers this binding on the root and marks it
 * dirty so a rebind is scheduled. Only the synchronized dirty flag is kept, and executeBindings
 * just clears it because no variable or field is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jason.uikit.views.DeletableEditText;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

public final class NewDownloadBinding extends SearchBindingBase {
@Nullable
public static final SparseIntArray sViewsWithIds = new SparseIntArray();
public long mDirtyFlags = -1L;

static {
sViewsWithIds.put(R.id.ibClose, 1);
sViewsWithIds.put(R.id.stateLayout, 2);
sViewsWithIds.put(R.id.editFileName, 3);
sViewsWithIds.put(R.id.fileSizeLayout, 4);
sViewsWithIds.put(R.id.tvFileSizeHeader, 5);
sViewsWithIds.put(R.id.tvFileSize, 6);
sViewsWithIds.put(R.id.tvFileURL, 7);
sViewsWithIds.put(R.id.btnConfirm, 8);
sViewsWithIds.put(R.id.btnCancel, 9);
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
public NewDownloadBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
// Length 10 is the highest slot, 9 for btnCancel, plus one.
this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
}

// The views are looked up once and handed to the base binding
private NewDownloadBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
// The base receives btnCancel, btnConfirm, editFileName, fileSizeLayout, ibClose, stateLayout,
// tvFileSize and tvFileURL in that order, matched by position to its constructor.
super(bindingComponent, root, (MaterialButton) bindings[9], (MaterialButton) bindings[8],
        (DeletableEditText) bindings[3], (LinearLayout) bindings[4], (ImageButton) bindings[1],
        (StateLayout) bindings[2], (MaterialTextView) bindings[6], (MaterialTextView) bindings[7]);
// tvFileSizeHeader at slot 5 has no base field; the cast still throws if the layout gives that id
// another view type.
MaterialTextView tvFileSizeHeader = (MaterialTextView) bindings[5];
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

/**
 * Returns false for every change, since the base was built with zero observed fields.
 */
@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
boolean variableSet = true;
    return variableSet;
}
}
