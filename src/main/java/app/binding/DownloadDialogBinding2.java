/*
 * Binds a download-link dialog's views to the fields of EditDialogBinding, with no variables or
 * expressions. The public constructor has mapBindings fill an 8-slot array. The private
 * constructor passes the cast slots, including the root LinearLayout from slot 0, up to the
 * parent. It then clears a tag through the inherited llRoot field, tags the root with this binding
 * and calls invalidateAll. After that, dirtyFlags tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mankson.reader.R;

public final class DownloadDialogBinding2 extends EditDialogBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.ibClose, 2);
        viewIds.put(R.id.editDownload, 3);
        viewIds.put(R.id.ibClearText, 4);
        viewIds.put(R.id.ibScan, 5);
        viewIds.put(R.id.ibClipboard, 6);
        viewIds.put(R.id.btnDownload, 7);
    }
    public long dirtyFlags = -1;

    public DownloadDialogBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 slots: seven mapped ids plus the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private DownloadDialogBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The root in slot 0 is passed to the parent as well. Slot 1 (tvTitle) is collected but
        // not passed.
        super(bindingComponent, root, (MaterialButton) bindings[5], (LinearLayout) bindings[0], (EditText) bindings[3], (ImageButton) bindings[4], (MaterialButton) bindings[7], (ImageButton) bindings[2], (MaterialButton) bindings[6]);
        this.llRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and schedules the first rebind.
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
