/*
 * Binds a download list item layout: the constructor maps the views by id, hands ten of them to
 * DownloadProgressBindingBase, tags the root with this binding and marks it dirty. The dirty flag,
 * guarded by the instance lock, is the only per-instance state it adds; invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, since no variables or observable
 * fields are bound.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.mankson.reader.R;

public final class DownloadItemBinding extends DownloadProgressBindingBase {
/**
 * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, and the
 * highest slot, 13, gives the array length of 14 passed below.
 */
@Nullable
public static final SparseIntArray sViewsWithIds = new SparseIntArray();
/**
 * Starts non-zero, so hasPendingBindings reports true until executeBindings() clears it.
 */
public long mDirtyFlags = -1L;

static {
sViewsWithIds.put(R.id.tvName, 1);
sViewsWithIds.put(R.id.indicator, 2);
sViewsWithIds.put(R.id.ivUPload, 3);
sViewsWithIds.put(R.id.tvUPload, 4);
sViewsWithIds.put(R.id.ivDownload, 5);
sViewsWithIds.put(R.id.tvDownload, 6);
sViewsWithIds.put(R.id.ivFileSize, 7);
sViewsWithIds.put(R.id.tvFileSize, 8);
sViewsWithIds.put(R.id.ivPeer, 9);
sViewsWithIds.put(R.id.tvPeers, 10);
sViewsWithIds.put(R.id.tvDate, 11);
sViewsWithIds.put(R.id.btnPreview, 12);
sViewsWithIds.put(R.id.btnPause, 13);
}

@Override
public final void invalidateAll() {
// The flag is written under the same lock that hasPendingBindings and executeBindings() use.
synchronized(this) {
mDirtyFlags = 1L;
}
// Asks ViewDataBinding to schedule a rebind, which later runs executeBindings and resets the flag.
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
public DownloadItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
}

// The views are looked up once and handed to the base binding
private DownloadItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
// Each cast must match the view type in the layout or construction throws ClassCastException; slot
// 13 is btnPause and slot 12 is btnPreview, passed first and second.
super(bindingComponent, root, (MaterialButton) bindings[13], (MaterialButton) bindings[12],
        (LinearProgressIndicator) bindings[2], (ImageView) bindings[9], (MaterialTextView) bindings[11],
        (MaterialTextView) bindings[6], (MaterialTextView) bindings[8], (MaterialTextView) bindings[1],
        (MaterialTextView) bindings[10], (MaterialTextView) bindings[4]);
ImageView ivDownload = (ImageView) bindings[5];
ImageView ivFileSize = (ImageView) bindings[7];
ImageView ivUpload = (ImageView) bindings[3];
((LinearLayout) bindings[0]).setTag(null);
// DataBindingUtil.getBinding reads this tag, so it returns this instance for the root view.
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

/**
 * Returns true for every id without storing the value, so nothing set here reaches the views.
 */
@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
boolean variableSet = true;
    return variableSet;
}
}
