/*
 * Binds a list item with an icon, a name, a progress bar and a rate text. mapBindings fills five
 * slots by view id, with the root layout at slot 0. The icon, name and rate slots go to the
 * superclass, while the progress bar is cast but kept in no field. No data is bound, so
 * executeBindings just clears dirtyFlags.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.mankson.reader.R;

public final class IconProgressItemBinding extends IconTextBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ivIcon, 1);
        sparseIntArray.put(R.id.tvName, 2);
        sparseIntArray.put(R.id.progressBar, 3);
        sparseIntArray.put(R.id.tvRate, 4);
    }

    public long dirtyFlags;

    public IconProgressItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // Views are looked up once and then handed to the superclass.
    private IconProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 4, the rate view, is passed as the third text argument, skipping slot 3, which
        // holds the progress bar.
        super(bindingComponent, root,
                (ImageView) views[1],
                (MaterialTextView) views[2],
                (MaterialTextView) views[4]);
        // The progress bar has no field; it is only cast to its type.
        ProgressBar progressBar = (ProgressBar) views[3];
        // The -1 marks every bit dirty only until invalidateAll sets the flags to 1 a few lines
        // later.
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks the framework to schedule executeBindings, and does so only after the synchronized
        // block has been left.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
