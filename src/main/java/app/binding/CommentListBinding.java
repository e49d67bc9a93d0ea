/*
 * Binds the comment list layout, whose root is a CoordinatorLayout. mapBindings fills a nine-slot
 * array using sViewsWithIds. Five of those views go to CommentListBindingBase fields, while the
 * bottom bar and the two input buttons are only cast. The instance then tags its root and requests
 * a rebind. From then on, mDirtyFlags under the instance lock is the only state: invalidateAll()
 * sets it to 1 and executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.jason.downloader.views.EmotionTextView;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentListBinding extends CommentListBindingBase {
    /**
     * Slots 1 to 8 follow the layout's id order. Slot 0 is absent from the table and is read as
     * the root CoordinatorLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.stateLayout, 1);
        sparseIntArray.put(R.id.refreshLayout, 2);
        sparseIntArray.put(R.id.rvData, 3);
        sparseIntArray.put(R.id.bottomBar, 4);
        sparseIntArray.put(R.id.ivInputIcon, 5);
        sparseIntArray.put(R.id.tvInputText, 6);
        sparseIntArray.put(R.id.btnInputLike, 7);
        sparseIntArray.put(R.id.btnInputComments, 8);
    }

    public long mDirtyFlags;

    public CommentListBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots cover indices 0 through 8; the count must exceed the largest slot in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private CommentListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed in the base class's parameter order, not slot order. For example,
        // ivInputIcon comes first from slot 5, and refreshLayout comes second from slot 2.
        super(bindingComponent, view, (ImageView) bindings[5], (SmartRefreshLayout) bindings[2], (RecyclerView) bindings[3], (StateLayout) bindings[1], (EmotionTextView) bindings[6]);
        this.mDirtyFlags = -1L;
        // Views mapped from the layout but not kept as fields
        BottomAppBar bottomBar = (BottomAppBar) bindings[4];
        MaterialButton btnInputComments = (MaterialButton) bindings[8];
        MaterialButton btnInputLike = (MaterialButton) bindings[7];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 1, so hasPendingBindings() is already true when construction ends.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a bind is still owed. Both -1 and 1 count as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any variableId and drops value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no view is updated.
            this.mDirtyFlags = 0;
        }
    }
}
