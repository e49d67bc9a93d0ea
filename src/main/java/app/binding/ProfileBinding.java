/*
 * Turns an inflated layout into a ProfileBaseBinding: mapBindings gathers the views into slots,
 * the private constructor casts each slot and hands it up, and the binding registers itself on the
 * root. No data flows through it, and its only state is the pending flag mDirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class ProfileBinding extends ProfileBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Slot numbers follow the order of the ids here, not the constructor's order. R.id.tvName
        // is 3 and R.id.tvDescription is 4, so bindings[4] is passed before bindings[3].
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.ivHandler, 1);
        sViewIds.put(R.id.ivAvatar, 2);
        sViewIds.put(R.id.tvName, 3);
        sViewIds.put(R.id.tvDescription, 4);
        sViewIds.put(R.id.btnAlbum, 5);
        sViewIds.put(R.id.btnWebAddress, 6);
    }


    public ProfileBinding(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 7 covers slot 0 plus the six listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.jason.uikit.views.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x1 and asks the library to schedule a pass.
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
        // The lock makes this read see the latest value written by invalidateAll() or executeBindings().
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
            // Nothing is bound to the views, so a pass consists only of this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
