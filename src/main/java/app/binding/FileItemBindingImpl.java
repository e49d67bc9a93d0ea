/*
 * Builds the binding for a file item layout from an already inflated tree. mapBindings collects
 * the root LinearLayout and five id-bearing children into an array, the private constructor casts
 * them into the parent's fields, and construction ends by marking the binding dirty. There are no
 * variables or observed fields, so executeBindings only resets the dirty flag to 0.
 * hasPendingBindings stays true until that runs.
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

import com.jason.uikit.views.RoundCornerImageView;
import com.mankson.reader.R;

/**
 * This class supports the Data Binding Library library.
    */
public final class FileItemBindingImpl extends FileItemBinding {

    /**
     * Maps each child id to its slot in the array from mapBindings. Slot 0 is kept for the layout
     * root, so these ids take slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.tvFileName, 2);
        sViewsWithIds.put(R.id.tvDuration, 3);
        sViewsWithIds.put(R.id.tvFileSize, 4);
        sViewsWithIds.put(R.id.tvFileDate, 5);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public FileItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 6 is the array length: five mapped ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order to match the parent's parameters. For example, the
        // tvFileDate view sits in bindings[5] but is passed third.
        super(bindingComponent, root
            , (RoundCornerImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    }
