/*
 * Binds a file list layout whose root is itself the StateLayout, with one RecyclerView inside it.
 * mapBindings fills two slots. The root from slot 0 becomes the stateLayout field, and slot 1
 * becomes rvFiles. The constructor tags the root, then invalidates. mDirtyFlags, guarded by the
 * instance lock, tracks whether executeBindings(), which only clears it, is still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

public final class FileListBinding extends FileListBindingBase {
    /**
     * Only rvFiles gets an id entry (slot 1). The root StateLayout fills slot 0 without one.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rvFiles, 1);
    }

    public long mDirtyFlags;

    public FileListBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: the root at 0 and rvFiles at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private FileListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, is cast to StateLayout and passed as the stateLayout field.
        super(bindingComponent, view, (RecyclerView) bindings[1], (StateLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag through the field that super just assigned; it is the same view as
        // bindings[0].
        stateLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked read; any nonzero value, including the initial -1, means a bind is pending.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // True for all ids; value is discarded.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is set before requestRebind() runs, so hasPendingBindings() already reports true at that
        // point.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only zeroes the flag, after which hasPendingBindings() returns false.
            this.mDirtyFlags = 0;
        }
    }
}
