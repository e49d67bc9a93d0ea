/*
 * Builds a LoginBaseBinding from an inflated layout by collecting its views into an indexed array
 * and casting each slot to the type it should have. It registers itself on the root and runs a
 * rebind cycle that carries no data, in which mDirtyFlags is the only state.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class LoginBinding extends LoginBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Maps view ids to slot indexes for mapBindings. R.id.btnLogin maps to 5, and bindings[5]
        // is passed as the first view argument, which the base stores as loginButton.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.floatView, 1);
        sViewIds.put(R.id.ibClose, 2);
        sViewIds.put(R.id.editAccount, 3);
        sViewIds.put(R.id.editPassword, 4);
        sViewIds.put(R.id.btnLogin, 5);
        sViewIds.put(R.id.btnRegister, 6);
    }


    public LoginBinding(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots, 0 through 6. A slot whose view is not found stays null, and its cast passes
        // the null along.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.jason.uikit.views.DeletableEditText) bindings[3]
            , (com.jason.uikit.views.DeletableEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets the library find this binding again from the root view.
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
            // This lock pairs with the ones in invalidateAll() and executeBindings(), so the read
            // sees whichever of them wrote last.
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
