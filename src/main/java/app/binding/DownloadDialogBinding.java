/*
 * Binds the download dialog layout to typed views with no data bound. Ten view ids map to slots 1
 * to 10, and the public constructor has mapBindings fill an 11-entry array. The private
 * constructor hands six slots to DownloadProgressBinding, keeps four in locals, tags the root with
 * this binding and calls invalidateAll. A single rebind pass then clears dirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class DownloadDialogBinding extends DownloadProgressBinding  {

    /**
     * View id to slot, e.g. R.id.btnPositive to 9. Slot 0 has no entry, and the constructor reads
     * it as the root LinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray indexByViewId;

    static {
        indexByViewId = new android.util.SparseIntArray();
        indexByViewId.put(R.id.ivHandler, 1);
        indexByViewId.put(R.id.titleLayout, 2);
        indexByViewId.put(R.id.tvTitle, 3);
        indexByViewId.put(R.id.ibClose, 4);
        indexByViewId.put(R.id.tvContent, 5);
        indexByViewId.put(R.id.tvSpeed, 6);
        indexByViewId.put(R.id.tvFileCount, 7);
        indexByViewId.put(R.id.indicator, 8);
        indexByViewId.put(R.id.btnPositive, 9);
        indexByViewId.put(R.id.btnNegative, 10);
    }

    public long dirtyFlags = -1L;
    /**
     * Constructor
     */
    public DownloadDialogBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // 11 is one more than the highest slot, 10; passing null means no included layouts are
        // described.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, null, indexByViewId));
    }

    // Takes the views mapped once from the layout.
    private DownloadDialogBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Passed in the parent's parameter order: slots 10, 9 and 8 give the negative button,
        // positive button and indicator, then 5, 7 and 6 give the content, file count and speed
        // text.
        super(bindingComponent, rootView, ((com.google.android.material.button.MaterialButton) bindings[10])
        , ((com.google.android.material.button.MaterialButton) bindings[9])
        , ((com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8])
        , ((android.widget.TextView) bindings[5])
        , ((android.widget.TextView) bindings[7])
        , ((android.widget.TextView) bindings[6])
        );
        // views
        android.widget.ImageButton ibClose = ((android.widget.ImageButton) bindings[4]);
        // Together with ibClose above, slots 1 to 3 stay in locals only, so the close button,
        // handle, title frame and title have no field on this binding. Their casts still fail on a
        // wrong widget type.
        android.widget.ImageView ivHandler = ((android.widget.ImageView) bindings[1]);
        android.widget.FrameLayout titleLayout = ((android.widget.FrameLayout) bindings[2]);
        com.jason.uikit.views.MarqueeTextView tvTitle = ((com.jason.uikit.views.MarqueeTextView) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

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
        // Nothing observable is registered, so field changes never trigger a rebind.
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
                // A fixed value of 1 keeps hasPendingBindings true until executeBindings() resets it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object  value) {
        boolean variableSet = true;
            // Reports any id as set and keeps no value.
            return variableSet;
    }
}
