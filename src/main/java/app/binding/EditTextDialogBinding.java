/*
 * Binds a dialog layout's views to typed references: the constructor finds them by id, passes them
 * to DownloadFormBindingBase and registers itself on the root. There are no variables or
 * observable fields, so a rebind cycle only moves mDirtyFlags: invalidateAll() sets it and
 * executeBindings() clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class EditTextDialogBinding extends DownloadFormBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Maps view ids to slots in the array that mapBindings returns. For example
        // R.id.btnConfirm maps to 6, so bindings[6] is the MaterialButton passed first to the base
        // constructor. Slot 0 is not in this table and is filled by tag, not by id.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.tvTitle, 1);
        sViewIds.put(R.id.ibClose, 2);
        sViewIds.put(R.id.editContent, 3);
        sViewIds.put(R.id.ibClearText, 4);
        sViewIds.put(R.id.ibClipboard, 5);
        sViewIds.put(R.id.btnConfirm, 6);
    }


    public EditTextDialogBinding(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 7 is one more than the highest slot in sViewIds, which is 6, so every listed
        // view has a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private EditTextDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.contentLayout.setTag(null);
        // Registers this binding on the root under the dataBinding key, which is where the library
        // looks for an existing binding of that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
