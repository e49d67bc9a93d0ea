/*
 * Binds a row that shows a ProgressBar and seven text views for one entry. mapBindings fills a
 * nine-slot array, and the private constructor passes eight views to the base class. The root
 * LinearLayout is then un-tagged, tied to this binding and scheduled for a rebind. executeBindings
 * sets no text itself and only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.mankson.reader.R;

public final class TorrentItemBinding extends ProgressTextBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 follow layout order, starting with tvName and ending with tvSize.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tvPort, 3);
        sViewsWithIds.put(R.id.tvRelevance, 4);
        sViewsWithIds.put(R.id.tvPeers, 5);
        sViewsWithIds.put(R.id.tvRate, 6);
        sViewsWithIds.put(R.id.tvClient, 7);
        sViewsWithIds.put(R.id.tvSize, 8);
    }

    public long dirtyFlags = -1L;

    public TorrentItemBinding(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: the root plus eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TorrentItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments run alphabetically by id: progressBar first (slot 2), then tvClient (7),
        // tvName (1), tvPeers (5), tvPort (3), tvRate (6), tvRelevance (4) and tvSize (8).
        super(
                bindingComponent,
                root,
                (ProgressBar) bindings[2],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[8]
        );
        final LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        linearLayout0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never sets dirtyFlags.
        return false;
    }
}
