/*
 * Binds a list screen with an app bar, toolbar, the btnAllRead button, a StateLayout and a
 * RecyclerView. mapBindings fills a six-slot array, and the private constructor passes five slots
 * to the base class. It then un-tags the root LinearLayout, registers this binding on the root
 * view and requests a rebind. The binding holds no variables, so the flag methods only track that
 * request.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

public final class ReadAllListBinding extends ListAppBarBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the ids as listed, from appBarLayout at 1 through rvData at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btnAllRead, 3);
        sViewsWithIds.put(R.id.stateLayout, 4);
        sViewsWithIds.put(R.id.rvData, 5);
    }

    public long dirtyFlags = -1L;

    public ReadAllListBinding(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReadAllListBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments run appBarLayout, btnAllRead, rvData, stateLayout, toolbar, taking slots 1, 3,
        // 5, 4 and 2.
        super(
                bindingComponent,
                root,
                (AppBarLayout) bindings[1],
                (MaterialButton) bindings[3],
                (RecyclerView) bindings[5],
                (StateLayout) bindings[4],
                (MaterialToolbar) bindings[2]
        );
        final LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        linearLayout0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // After this call, dirtyFlags is 1 and a rebind is queued.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns false only after executeBindings has reset the flag to 0.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
