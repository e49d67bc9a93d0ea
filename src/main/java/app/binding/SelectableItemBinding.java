/*
 * Binds a selectable grid item's cover image and check box to SelectableItemBindingBase. The
 * public constructor maps three slots from the item view. The private constructor passes slots 2
 * and 1 up, clears the root FrameLayout's tag, tags the root with this binding and marks it dirty.
 * After that, dirtyFlags alone tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jason.uikit.views.SquareImageView;
import com.mankson.reader.R;

public final class SelectableItemBinding extends SelectableItemBindingBase {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivCover, 1);
        viewIds.put(R.id.checkBox, 2);
    }
    public long dirtyFlags = -1;

    public SelectableItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 slots: ivCover and checkBox plus the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private SelectableItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The check box goes first to match the parent's parameter order.
        super(bindingComponent, root, (CheckBox) bindings[2], (SquareImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock pairs with the writes in executeBindings and invalidateAll, so another thread
        // never reads this 64-bit long half-written.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
