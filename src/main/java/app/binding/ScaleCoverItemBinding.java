/*
 * Binds a list item with a scalable cover image and a title under a LinearLayout root. mapBindings
 * gives three slots, with the two ids at 1 and 2 and the root at 0. The private constructor passes
 * the image and title up, clears the root's tag, registers this binding on the root and calls
 * invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jason.uikit.views.ScaleImageView;
import com.mankson.reader.R;

public final class ScaleCoverItemBinding extends ImageTextBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        viewIds = sparseIntArray;
        // Slot numbers here must match the indexes the constructor reads: 1 for the image and 2
        // for the title.
        sparseIntArray.put(R.id.ivCover, 1);
        sparseIntArray.put(R.id.tvTitle, 2);
    }

    public long dirtyFlags;

    public ScaleCoverItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 is the array size: the root plus two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Views are looked up once and then handed to the superclass.
    private ScaleCoverItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (ScaleImageView) views[1],
                (TextView) views[2]);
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
        // No observed fields exist, so a field change never calls for a rebind.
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
        return true;
    }

}
