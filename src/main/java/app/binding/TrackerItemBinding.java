/*
 * Binds a tracker row. mapBindings fills a three-slot array with the root LinearLayout, tvTracker
 * and tvStatus, and the private constructor passes the two text views to the base class in the
 * order it declares. The root is then un-tagged, stored with this binding and a rebind is
 * requested. dirtyFlags alone records whether that pass is pending.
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

public final class TrackerItemBinding extends TrackerItemBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTracker, 1);
        sViewsWithIds.put(R.id.tvStatus, 2);
    }

    public long dirtyFlags = -1L;

    public TrackerItemBinding(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TrackerItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // tvStatus sits in slot 2 but is passed first, since the base takes tv_status before
        // tv_tracker.
        super(
                bindingComponent,
                root,
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[1]
        );
        final LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        linearLayout0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Requests the pass that ends with executeBindings clearing the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
