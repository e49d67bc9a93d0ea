/*
 * Binds the views of a dialog layout to typed references held by InputBarBindingBase, then
 * registers itself on the root view. Rebinding carries no data: invalidateAll() marks a pass as
 * pending, requestRebind() schedules it, and executeBindings() only clears the mark.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class EditUrlDialogBinding extends InputBarBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Slot table for mapBindings, from view id to array index. R.id.editName gets 3, so
        // bindings[3] is cast to DeletableEditText and passed third to the base constructor.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.ibClose, 1);
        sViewIds.put(R.id.stateLayout, 2);
        sViewIds.put(R.id.editName, 3);
        sViewIds.put(R.id.tvURL, 4);
        sViewIds.put(R.id.btnConfirm, 5);
        sViewIds.put(R.id.btnCancel, 6);
    }


    public EditUrlDialogBinding(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: index 0 for the LinearLayout found by tag, and indices 1 to 6 from
        // sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private EditUrlDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.jason.uikit.views.DeletableEditText) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (com.jason.uikit.views.StateLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Narrows the all-ones initial flags to 0x1 and schedules the first rebind pass.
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
            // Right after construction this is true, because the constructor's invalidateAll()
            // leaves the flags at 0x1.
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
