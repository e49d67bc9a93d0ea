/*
 * Binds a layout with a ViewPager2 and a bottom navigation bar. mapBindings fills a three-slot
 * array, with slots 1 and 2 set by view id and slot 0 holding the root layout. The private
 * constructor casts the slots, hands the bar and the pager up, tags the root with this binding and
 * calls invalidateAll. The binding carries no data, so executeBindings only resets dirtyFlags.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mankson.reader.R;

public final class BottomNavPagerBinding extends BottomNavBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.viewPager2, 1);
        sparseIntArray.put(R.id.bottomNavigationView, 2);
    }

    public long dirtyFlags;

    public BottomNavPagerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Views are looked up once and then handed to the superclass.
    private BottomNavPagerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Argument order differs from slot order: slot 2, the navigation bar, goes first and slot
        // 1, the pager, goes second.
        super(bindingComponent, root,
                (BottomNavigationView) views[2],
                (ViewPager2) views[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        // Storing the binding under the dataBinding tag id lets it be fetched again from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
