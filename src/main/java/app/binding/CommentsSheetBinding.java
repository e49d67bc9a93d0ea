/*
 * Binds a sheet layout holding a title, a close button, a state layout, a SmartRefreshLayout and
 * the comments RecyclerView. mapBindings returns six slots, with the five ids at slots 1 to 5 and
 * the root layout at slot 0. The private constructor casts each slot to its widget type, passes
 * all five views up, then tags the root and requests a rebind. No variables are held, so
 * setVariable and onFieldChange change nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.MarqueeTextView;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentsSheetBinding extends RefreshListBinding2 {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sparseIntArray.put(R.id.ibClose, 2);
        sparseIntArray.put(R.id.stateLayout, 3);
        sparseIntArray.put(R.id.refreshLayout, 4);
        sparseIntArray.put(R.id.rvComments, 5);
    }

    public long dirtyFlags;

    public CommentsSheetBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: one for the root plus the five ids listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Views are looked up once and then handed to the superclass.
    private CommentsSheetBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Each cast throws ClassCastException if the layout view with that id has another type,
        // for example if the view at R.id.ibClose is not an ImageButton.
        super(bindingComponent, root,
                (ImageButton) views[2],
                (SmartRefreshLayout) views[4],
                (RecyclerView) views[5],
                (StateLayout) views[3],
                (MarqueeTextView) views[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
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
        // Reports any variable id as accepted without storing it.
        return true;
    }

}
