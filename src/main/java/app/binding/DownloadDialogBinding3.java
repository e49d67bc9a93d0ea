/*
 * Binds the download dialog layout, rooted in a LinearLayout, through a ten-slot array filled by
 * mapBindings. All nine views with ids go to DownloadDialogBindingBase, under that class's own
 * field names. Construction ends by tagging the root with this binding and invalidating it.
 * mDirtyFlags, guarded by the instance lock, is the only state: invalidateAll() sets it to 1 and
 * executeBindings() resets it to 0.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.mankson.reader.R;

public final class DownloadDialogBinding3 extends DownloadDialogBindingBase {
    /**
     * Nine ids take slots 1 to 9; slot 0 is left for the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ibClose, 1);
        sparseIntArray.put(R.id.tvVersionName, 2);
        sparseIntArray.put(R.id.tvFileSize, 3);
        sparseIntArray.put(R.id.tvVersionDescription, 4);
        sparseIntArray.put(R.id.llDownloadIndicator, 5);
        sparseIntArray.put(R.id.indicator, 6);
        sparseIntArray.put(R.id.btnDownload, 7);
        sparseIntArray.put(R.id.btnWebDownload, 8);
        sparseIntArray.put(R.id.btnCancel, 9);
    }

    public long mDirtyFlags;

    public DownloadDialogBinding3(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private DownloadDialogBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, slot 9 (btnCancel) comes
        // first, slot 7 (btnDownload) lands in the btnUpdate field, and slot 6 (indicator) lands
        // in progressIndicator.
        super(bindingComponent, view, (MaterialButton) bindings[9], (MaterialButton) bindings[7], (MaterialButton) bindings[8], (ImageButton) bindings[1], (LinearProgressIndicator) bindings[6], (LinearLayout) bindings[5], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[2]);
        // All bits set, which marks the binding dirty until invalidateAll() sets the value to 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the dataBinding tag, so it can be found
        // from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll() and executeBindings() write under, so it sees their
            // latest value.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true whatever the id, and keeps nothing.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is set before requestRebind() is called, and requestRebind() runs outside the lock.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every call reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The only effect is clearing the flag, which makes hasPendingBindings() return false.
            this.mDirtyFlags = 0;
        }
    }
}
