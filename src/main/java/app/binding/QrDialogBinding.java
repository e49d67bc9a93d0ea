/*
 * Binds a dialog layout with a close button, a QR image, an address text, a progress indicator and
 * a cancel button. mapBindings returns six slots, with the ids at 1 to 5 and the root layout at 0.
 * The private constructor passes four of the views up, casts the close button without keeping it,
 * then tags the root and marks itself dirty. Nothing is bound from data, so executeBindings only
 * clears dirtyFlags.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.mankson.reader.R;

public final class QrDialogBinding extends ProgressButtonBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ibClose, 1);
        sparseIntArray.put(R.id.ivQrcode, 2);
        sparseIntArray.put(R.id.tvIPV4, 3);
        sparseIntArray.put(R.id.indicator, 4);
        sparseIntArray.put(R.id.btnCancel, 5);
    }

    public long dirtyFlags;

    public QrDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Views are looked up once and then handed to the superclass.
    private QrDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots are passed in superclass parameter order, not slot order: 5, 4, 2 and 3 become the
        // cancel button, indicator, QR image and address text.
        super(bindingComponent, root,
                (MaterialButton) views[5],
                (LinearProgressIndicator) views[4],
                (ImageView) views[2],
                (MaterialTextView) views[3]);
        // The close button has no field; it is only cast to its type.
        ImageButton closeButton = (ImageButton) views[1];
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 and schedules a rebind, so hasPendingBindings is true until that
        // rebind runs.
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
        // Every variable id is reported as set, and the value is dropped.
        return true;
    }

}
