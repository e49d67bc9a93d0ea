/*
 * Binds a one-line message row. mapBindings fills a two-slot array with the root LinearLayout and
 * the tvMessage text view, and tvMessage is handed to the base class. Construction clears the
 * root's tag, stores this binding on the root view and requests a rebind; executeBindings then
 * only clears dirtyFlags.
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

public final class MessageItemBinding extends SingleTextBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMessage, 1);
    }

    /**
     * The value -1 marks every bit pending before invalidateAll sets it to 1; either way,
     * hasPendingBindings reports true after construction.
     */
    public long dirtyFlags = -1L;

    public MessageItemBinding(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        // Two slots: the root at 0 and tvMessage at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MessageItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this always returns false and never queues a
        // rebind.
        return false;
    }
}
