/*
 * Builds the binding for the main app bar layout. mapBindings fills a nine-slot array from the
 * inflated tree, with the root LinearLayout at slot 0 and eight id-bearing children at slots 1 to
 * 8, and the private constructor casts six of them into the parent's fields. Construction ends
 * with invalidateAll, which sets the dirty flag to 1 and requests a rebind. executeBindings binds
 * nothing and only clears the flag, so hasPendingBindings turns false once it has run.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.jason.uikit.views.set.SetView;
import com.mankson.reader.R;

/**
 * This class supports the Data Binding Library library.
    */
public final class MainAppBarBindingImpl extends MainAppBarBinding {

    /**
     * Gives each view id its slot. shareLayout and tvTitle get slots 4 and 6 even though the
     * parent class has no field for them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar_main, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.shareLayout, 4);
        sViewsWithIds.put(R.id.ivQrcode, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvVersion, 7);
        sViewsWithIds.put(R.id.setView, 8);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public MainAppBarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 9 is eight ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MainAppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not slot numbers. The ivQrcode view at slot 5
        // is the second argument, and tvVersion at slot 7 is the last.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[5]
            , (NestedScrollView) bindings[3]
            , (SetView) bindings[8]
            , (MaterialToolbar) bindings[2]
            , (TextView) bindings[7]
            );
        FrameLayout shareLayout = (FrameLayout) bindings[4];
        TextView titleView = (TextView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);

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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: this stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    }
