/*
 * Binds a file row layout, rooted in a LinearLayout, with a checkbox, a cover image and two text
 * views. mapBindings fills five slots from sViewsWithIds, and the constructor hands the four views
 * to FileItemBindingBase. It then tags the root and marks the binding dirty. mDirtyFlags is the
 * only state: it is set by invalidateAll(), cleared by executeBindings() and read by
 * hasPendingBindings(), always under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.mankson.reader.R;

public final class FileItemBinding3 extends FileItemBindingBase {
    /**
     * ivCover 1, tvName 2, tvFileSize 3, checkBox 4; slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivCover, 1);
        sparseIntArray.put(R.id.tvName, 2);
        sparseIntArray.put(R.id.tvFileSize, 3);
        sparseIntArray.put(R.id.checkBox, 4);
    }

    public long mDirtyFlags;

    public FileItemBinding3(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Five slots, 0 to 4, one more than the highest index in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private FileItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Follows the base order: checkBox from slot 4, ivCover from slot 1, tvFileSize from slot
        // 3, then tvName from slot 2.
        super(bindingComponent, view, (MaterialCheckBox) bindings[4], (AppCompatImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        // Starts fully dirty (-1) before invalidateAll() stores 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the flag at 1, so a fresh binding reports pending work.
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
        // Accepts every variableId and stores nothing.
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
        // No observed fields, so this is always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag; no view is touched.
            this.mDirtyFlags = 0;
        }
    }
}
