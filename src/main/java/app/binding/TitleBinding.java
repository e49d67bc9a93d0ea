/*
 * Binds a layout whose single mapped view is a TextView and passes it to TitleBaseBinding. It then
 * registers itself on the root and runs the same pending-flag cycle, carrying no data.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class TitleBinding extends TitleBaseBinding  {

    public TitleBinding(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With no id table and a size of 1, mapBindings fills only slot 0, which is cast to
        // TextView and becomes titleView.
        super(bindingComponent, root
            , (android.widget.TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.titleView.setTag(null);
        // R here is the data binding library's resource class, so dataBinding is that library's
        // tag key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
