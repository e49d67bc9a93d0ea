/*
 * Builds the binding for a layout that is a single TextView. Given one slot and no id map,
 * mapBindings collects only the tagged root into slot 0, and that view becomes the parent's
 * textView. There are no variables; invalidateAll sets the dirty flag to 1 and executeBindings
 * clears it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * This class supports the Data Binding Library library.
    */
public final class TextOnlyBindingImpl extends TextOnlyBinding {

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public TextOnlyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private TextOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[0]
            );
        // Clears the layout tag on the root TextView now that mapBindings has used it.
        this.textView.setTag(null);

        // R here is the data binding library's own class, so this is the same dataBinding tag key
        // the other bindings set.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    }
