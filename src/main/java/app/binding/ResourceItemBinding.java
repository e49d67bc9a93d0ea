/*
 * Binds a resource row layout to typed views with no data bound. Three view ids map to slots 1 to
 * 3, and mapBindings fills a four-entry array. The private constructor hands the icon and both
 * text views to RoundImageItemBinding and clears the root LinearLayout's tag. It then tags the
 * root with this binding and calls invalidateAll, so one empty rebind pass runs.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class ResourceItemBinding extends RoundImageItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray indexByViewId;

    static {
        indexByViewId = new android.util.SparseIntArray();
        indexByViewId.put(R.id.ivIcon, 1);
        indexByViewId.put(R.id.tvName, 2);
        indexByViewId.put(R.id.tvSummary, 3);
    }

    public long dirtyFlags = -1L;
    /**
     * Constructor
     */
    public ResourceItemBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // 4 is one more than the highest slot, 3; passing null means no included layouts are
        // described.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, indexByViewId));
    }

    // Takes the views mapped once from the layout.
    private ResourceItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 1 must hold a RoundImageView and slots 2 and 3 MaterialTextViews, or the casts
        // throw ClassCastException.
        super(bindingComponent, rootView, ((com.jason.uikit.views.RoundImageView) bindings[1])
        , ((com.google.android.material.textview.MaterialTextView) bindings[2])
        , ((com.google.android.material.textview.MaterialTextView) bindings[3])
        );
        // views
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        // Lets code that holds only the row's root view get this binding back.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object  value) {
        boolean variableSet = true;
            // Any id is reported as set, and the value is dropped.
            return variableSet;
    }
}
