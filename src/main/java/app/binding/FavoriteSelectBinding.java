/*
 * Binds the favorite selection layout to typed views without binding data. Fifteen view ids map to
 * slots 1 to 15, and the public constructor has mapBindings fill a 16-entry array. The private
 * constructor passes 14 slots to FavoriteSelectBindingBase, keeps the title in a local and clears
 * the root FrameLayout's tag. It then tags the root view with this binding and calls
 * invalidateAll, so one empty rebind pass runs.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class FavoriteSelectBinding extends FavoriteSelectBindingBase  {

    /**
     * View id to slot, e.g. R.id.checkVideo to 9. Slot 0 has no entry and is read as the root
     * FrameLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray indexByViewId;

    static {
        indexByViewId = new android.util.SparseIntArray();
        indexByViewId.put(R.id.tvTitle, 1);
        indexByViewId.put(R.id.ibSelectAll, 2);
        indexByViewId.put(R.id.ibClose, 3);
        indexByViewId.put(R.id.stateLayout, 4);
        indexByViewId.put(R.id.rvData, 5);
        indexByViewId.put(R.id.bottomCardView, 6);
        indexByViewId.put(R.id.tvSelected, 7);
        indexByViewId.put(R.id.checkAll, 8);
        indexByViewId.put(R.id.checkVideo, 9);
        indexByViewId.put(R.id.checkImage, 10);
        indexByViewId.put(R.id.checkAudio, 11);
        indexByViewId.put(R.id.checkOthers, 12);
        indexByViewId.put(R.id.btnPreview, 13);
        indexByViewId.put(R.id.btnAddFavorite, 14);
        indexByViewId.put(R.id.btnSend, 15);
    }

    public long dirtyFlags = -1L;
    /**
     * Constructor
     */
    public FavoriteSelectBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // 16 is one more than the highest slot, 15; passing null means no included layouts are
        // described.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 16, null, indexByViewId));
    }

    // Takes the views mapped once from the layout.
    private FavoriteSelectBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slots go in the base constructor's order, so the check boxes arrive as 8, 11, 10, 12 and
        // 9 for all, audio, image, others and video. Each cast fails if its id carries another
        // widget type.
        super(bindingComponent, rootView, ((com.google.android.material.card.MaterialCardView) bindings[6])
        , ((com.google.android.material.button.MaterialButton) bindings[14])
        , ((com.google.android.material.button.MaterialButton) bindings[13])
        , ((com.google.android.material.button.MaterialButton) bindings[15])
        , ((com.google.android.material.checkbox.MaterialCheckBox) bindings[8])
        , ((com.google.android.material.checkbox.MaterialCheckBox) bindings[11])
        , ((com.google.android.material.checkbox.MaterialCheckBox) bindings[10])
        , ((com.google.android.material.checkbox.MaterialCheckBox) bindings[12])
        , ((com.google.android.material.checkbox.MaterialCheckBox) bindings[9])
        , ((android.widget.ImageButton) bindings[3])
        , ((android.widget.ImageButton) bindings[2])
        , ((androidx.recyclerview.widget.RecyclerView) bindings[5])
        , ((com.jason.uikit.views.StateLayout) bindings[4])
        , ((com.google.android.material.textview.MaterialTextView) bindings[7])
        );
        // views
        android.widget.TextView tvTitle = ((android.widget.TextView) bindings[1]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);

        // Lets code that holds only the root view retrieve this binding.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flag ends the pending state.
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never requests a rebind.
        return false;
    }
    @Override
    public final boolean hasPendingBindings() {
        // True from construction until executeBindings() runs, since invalidateAll leaves the flags at 1.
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
            // Returns true for any id without keeping the value.
            return variableSet;
    }
}
