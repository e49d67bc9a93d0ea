/*
 * Binds the download screen's app bar, toolbar, state layout, task list and add button to the
 * fields of DownloadBindingBase. The public constructor has mapBindings fill a 6-slot array using
 * viewIds. The private constructor passes the cast slots up, clears the root RelativeLayout's tag,
 * tags the root with this binding and marks it dirty. executeBindings, hasPendingBindings and
 * invalidateAll share only dirtyFlags, and each of them reads or writes it under this object's
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

public final class DownloadBinding extends DownloadBindingBase {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.stateLayout, 3);
        viewIds.put(R.id.rvDownload, 4);
        viewIds.put(R.id.fabAddTask, 5);
    }
    /**
     * Any nonzero value means pending. -1 holds until the constructor's invalidateAll stores 1,
     * and only executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1;

    public DownloadBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 slots: five mapped ids plus the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private DownloadBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order differs from parameter order. The FAB in slot 5 is passed second and the list
        // in slot 4 third.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (FloatingActionButton) bindings[5], (RecyclerView) bindings[4], (StateLayout) bindings[3], (MaterialToolbar) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) reads this tag to return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent passes 0 local fields, so nothing is observed and no field change can call
        // for a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
