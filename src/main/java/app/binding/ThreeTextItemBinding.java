/*
 * Binds a list item with name, type and date texts under a LinearLayout root. mapBindings fills
 * four slots, with the ids at 1 to 3 and the root at 0. The private constructor passes the three
 * text views up, tags the root with this binding and calls invalidateAll. No variables or observed
 * fields exist, so executeBindings only resets dirtyFlags.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.mankson.reader.R;

public final class ThreeTextItemBinding extends ThreeTextBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvName, 1);
        sparseIntArray.put(R.id.tvType, 2);
        sparseIntArray.put(R.id.tvDate, 3);
    }

    public long dirtyFlags;

    public ThreeTextItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Views are looked up once and then handed to the superclass.
    private ThreeTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The order rotates the slots: slot 3, the view with id tvDate, becomes firstText; slot 1,
        // tvName, becomes secondText; and slot 2, tvType, becomes thirdText.
        super(bindingComponent, root,
                (MaterialTextView) views[3],
                (MaterialTextView) views[1],
                (MaterialTextView) views[2]);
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
        // Requests the rebind that will reset the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

}
