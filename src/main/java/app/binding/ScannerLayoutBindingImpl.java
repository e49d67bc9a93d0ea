/*
 * Builds the binding for a scanner screen. mapBindings puts the root FrameLayout in slot 0, the
 * scanner view in slot 1 and the close button in slot 2, and the private constructor passes the
 * last two to the parent. The binding holds no variables. invalidateAll marks it dirty and
 * requests a rebind, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.mankson.reader.R;

/**
 * This class supports the Data Binding Library library.
    */
public final class ScannerLayoutBindingImpl extends ScannerLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot number for each id. Slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.scannerView, 1);
        sViewsWithIds.put(R.id.ibClose, 2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public ScannerLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 slots: two ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ScannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the parent takes the close button before the scanner view.
        super(bindingComponent, root
            , (ImageButton) bindings[2]
            , (ZXingView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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

    /**
     * Accepts any id and value without storing them, and returns true.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    }
