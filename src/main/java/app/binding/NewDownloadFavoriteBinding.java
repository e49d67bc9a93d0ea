/*
 * Binds the favorite-capable download dialog layout to BaseUrlDownloadBinding: the constructor
 * maps ten views by id, fills the base's nine fields, tags the root with this binding and calls
 * invalidateAll. The dirty flag, read and written under the instance lock, is the only mutable
 * state, and executeBindings only resets it.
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

public final class NewDownloadFavoriteBinding extends BaseUrlDownloadBinding {
/**
 * Slot numbers decide positions in the mapBindings array; btnAddFavorite at 10 is the highest,
 * hence the length of 11 below.
 */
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
sViewsWithIds.put(R.id.btnPreview, 8);
sViewsWithIds.put(R.id.btnConfirm, 9);
sViewsWithIds.put(R.id.btnAddFavorite, 10);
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
public NewDownloadFavoriteBinding(@NonNull View root,
    @Nullable DataBindingComponent bindingComponent) {
this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
}

// The views are looked up once and handed to the base binding
private NewDownloadFavoriteBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
// Slots 10, 9 and 8 become addFavoriteButton, confirmButton and previewButton; slot 1 (ibClose)
// becomes closeButton, and tvFileSize and tvFileURL fill fileSizeText and fileUrlText.
super(bindingComponent, root, (MaterialButton) bindings[10], (MaterialButton) bindings[9],
        (MaterialButton) bindings[8], (DeletableEditText) bindings[3], (LinearLayout) bindings[4],
        (ImageButton) bindings[1], (StateLayout) bindings[2], (MaterialTextView) bindings[6],
        (MaterialTextView) bindings[7]);
MaterialTextView tvFileSizeHeader = (MaterialTextView) bindings[5];
((LinearLayout) bindings[0]).setTag(null);
root.setTag(androidx.databinding.library.R.id.dataBinding, this);
// Runs last so the first rebind is requested only after the tag and all fields are in place.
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
