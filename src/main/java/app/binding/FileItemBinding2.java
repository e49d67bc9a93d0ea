/*
 * Binds a file list item's three text views to ThreeTextBinding and keeps only a pending-rebind
 * flag. The public constructor maps five slots from the item view. The private constructor passes
 * slots 4, 2 and 3 up, clears the root LinearLayout's tag, tags the root with this binding and
 * marks it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class FileItemBinding2 extends ThreeTextBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivCover, 1);
        viewIds.put(R.id.tvFileName, 2);
        viewIds.put(R.id.tvFiles, 3);
        viewIds.put(R.id.tvFileDate, 4);
    }
    public long dirtyFlags = -1;

    public FileItemBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 5 slots: four mapped ids plus the root in slot 0. ivCover in slot 1 is collected but not
        // passed on.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private FileItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Without this call, dirtyFlags would stay at -1 and hasPendingBindings would report true,
        // yet no rebind would ever be scheduled.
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
