/*
 * Binds a pieces layout whose root is itself a StateLayout. Two view ids map to slots 1 and 2, and
 * mapBindings fills a three-entry array. The private constructor passes the root from slot 0, plus
 * both mapped views, to PiecesBinding. It then tags the root with this binding and calls
 * invalidateAll, so one rebind pass runs that only clears dirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class PiecesBinding2 extends PiecesBinding  {

    /**
     * Only R.id.tvPieces and R.id.piecesView are listed; the StateLayout is not, since it arrives
     * in slot 0 as the root.
     */
    @Nullable
    public static final android.util.SparseIntArray indexByViewId;

    static {
        indexByViewId = new android.util.SparseIntArray();
        indexByViewId.put(R.id.tvPieces, 1);
        indexByViewId.put(R.id.piecesView, 2);
    }

    /**
     * Starts nonzero. invalidateAll sets it to 1 and executeBindings() clears it to 0, and hasPendingBindings
     * reads only this field.
     */
    public long dirtyFlags = -1L;
    /**
     * Constructor
     */
    public PiecesBinding2(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, indexByViewId));
    }

    // Takes the views mapped once from the layout.
    private PiecesBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // bindings[0] is cast to StateLayout, so this layout's root must be one. The parent then
        // exposes it as stateLayout, whose tag the next step clears.
        super(bindingComponent, rootView, ((com.jason.downloader.views.PiecesView) bindings[2])
        , ((com.jason.uikit.views.StateLayout) bindings[0])
        , ((com.google.android.material.textview.MaterialTextView) bindings[1])
        );
        // views
        this.stateLayout.setTag(null);

        // Lets code that holds only the root view look up this binding.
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
        // No observable fields are registered, so no change ever requests a rebind.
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
            // Reports any id as set and stores nothing.
            return variableSet;
    }
}
