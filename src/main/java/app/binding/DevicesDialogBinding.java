/*
 * Binds the device dialog layout. mapBindings fills a six-slot array from the inflated views, and
 * the private constructor casts three of them into the base fields. The root RelativeLayout is
 * then un-tagged and linked to this binding. With no data expressions, dirtyFlags only records
 * whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

public final class DevicesDialogBinding extends DevicesDialogBaseBinding {

    /**
     * Keys are view ids and values are their slots; contentView and tvTitle take slots 1 and 2
     * even though only their types are checked.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ibClose, 3);
        sViewsWithIds.put(R.id.stateLayout, 4);
        sViewsWithIds.put(R.id.rv_devices, 5);
    }

    public long dirtyFlags = -1L;

    public DevicesDialogBinding(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DevicesDialogBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots 3, 5 and 4 are passed in the order ibClose, rv_devices, stateLayout.
        super(
                bindingComponent,
                root,
                (ImageButton) bindings[3],
                (RecyclerView) bindings[5],
                (StateLayout) bindings[4]
        );
        // Cast only for their type check; these views are not kept.
        LinearLayout contentView = (LinearLayout) bindings[1];
        TextView tvTitle = (TextView) bindings[2];
        final RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        relativeLayout0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the variable and reports true for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
