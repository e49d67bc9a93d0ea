/*
 * Builds the binding for a toolbar-with-tabs layout. mapBindings fills five slots: the root
 * LinearLayout at 0, and the app bar, toolbar, tab layout and pager at 1 to 4. The private
 * constructor hands the tab layout, toolbar and pager to the parent. No variables exist, so
 * binding work consists only of setting and clearing the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.mankson.reader.R;

/**
 * This class supports the Data Binding Library library.
    */
public final class TabsToolbarBindingImpl extends TabsToolbarBinding {

    /**
     * The appBarLayout id gets slot 1, although the parent class keeps no field for it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager2, 4);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public TabsToolbarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 5 is four ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TabsToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is tab layout, toolbar, pager, so the slots are read as 3, 2, 4.
        super(bindingComponent, root
            , (TabLayout) bindings[3]
            , (MaterialToolbar) bindings[2]
            , (ViewPager2) bindings[4]
            );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, during which executeBindings resets the
        // flag to 0.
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
