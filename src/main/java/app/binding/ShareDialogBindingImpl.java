/*
 * Builds the binding for a share dialog layout. mapBindings fills nine slots: the root
 * LinearLayout at 0 and eight id-bearing children at 1 to 8. The private constructor casts six of
 * them into the parent's fields. With no variables or observed fields, its only state is the dirty
 * flag, which invalidateAll sets to 1 at the end of construction and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mankson.reader.R;

/**
 * This class supports the Data Binding Library library.
    */
public final class ShareDialogBindingImpl extends ShareDialogBinding {

    /**
     * ivHandler and tvTitle also get slots, 1 and 4, though the parent class has no field for
     * either.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivHandler, 1);
        sViewsWithIds.put(R.id.shareLayout, 2);
        sViewsWithIds.put(R.id.ivQrcode, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvVersion, 5);
        sViewsWithIds.put(R.id.btn1, 6);
        sViewsWithIds.put(R.id.btn2, 7);
        sViewsWithIds.put(R.id.btn3, 8);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public ShareDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 9 is eight ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ShareDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three buttons come first, from slots 6 to 8. Then come ivQrcode from slot 3,
        // shareLayout from slot 2 and tvVersion from slot 5, matching the parent's parameter
        // order.
        super(bindingComponent, root
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[8]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[5]
            );
        ImageView handlerView = (ImageView) bindings[1];
        TextView titleView = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and asks the library to run executeBindings later.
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
