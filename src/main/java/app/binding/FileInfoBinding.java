/*
 * Binds a three-line file info layout rooted in a LinearLayout. mapBindings fills four slots, and
 * the three text views go to FileInfoBindingBase. The constructor tags the root and calls
 * invalidateAll(). mDirtyFlags, locked on the instance, is the only state: it is set to 1 when
 * invalidated and cleared to 0 by executeBindings(), which updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.mankson.reader.R;

public final class FileInfoBinding extends FileInfoBindingBase {
    /**
     * tvName, tvType and tvDate take slots 1, 2 and 3; slot 0 is read as the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvName, 1);
        sparseIntArray.put(R.id.tvType, 2);
        sparseIntArray.put(R.id.tvDate, 3);
    }

    public long mDirtyFlags;

    public FileInfoBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Four slots, 0 through 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FileInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes tvDate first, so slot 3 is passed before slots 1 and 2.
        super(bindingComponent, view, (MaterialTextView) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        // Every bit set marks the binding fully dirty; invalidateAll() then narrows it to 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // True for any id; the value is ignored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the bind does.
            this.mDirtyFlags = 0;
        }
    }
}
