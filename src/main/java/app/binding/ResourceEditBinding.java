/*
 * Binds a resource-editing screen to EditDetailBinding. The screen has a toolbar, category and add
 * buttons, name and summary fields, a cover image with a progress bar, a child resource list and a
 * release button. The public constructor has mapBindings fill a 16-slot array from viewIds. The
 * private constructor passes twelve cast slots up, clears the root LinearLayout's tag, tags the
 * root with this binding and calls invalidateAll. There are no variables or expressions, so the
 * rest of the class only sets, clears and reads dirtyFlags under this object's lock.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jason.downloader.views.ResourceView;
import com.jason.uikit.views.ScaleImageView;
import com.mankson.reader.R;

public final class ResourceEditBinding extends EditDetailBinding {

    /**
     * One slot per id, numbered 1 to 15; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.btnCategory, 3);
        viewIds.put(R.id.editName, 4);
        viewIds.put(R.id.tvImageSize, 5);
        viewIds.put(R.id.cvImageLayout, 6);
        viewIds.put(R.id.ivCover, 7);
        viewIds.put(R.id.progressBar, 8);
        viewIds.put(R.id.ibRefresh, 9);
        viewIds.put(R.id.editSummary, 10);
        viewIds.put(R.id.childrenHeader, 11);
        viewIds.put(R.id.rvResource, 12);
        viewIds.put(R.id.tvResource, 13);
        viewIds.put(R.id.btnAddResource, 14);
        viewIds.put(R.id.fabRelease, 15);
    }
    /**
     * Nonzero from the start. executeBindings() is the only method here that clears it to 0.
     */
    public long dirtyFlags = -1;

    public ResourceEditBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 16 slots: fifteen mapped ids plus the root.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    private ResourceEditBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots go in the parent's parameter order. Slots 1, 6 and 11 are not passed. Slot 0 is
        // not passed either and is used only on the next line.
        super(bindingComponent, root, (MaterialButton) bindings[14], (MaterialButton) bindings[3], (TextInputEditText) bindings[4], (TextInputEditText) bindings[10], (FloatingActionButton) bindings[15], (MaterialCardView) bindings[9], (ScaleImageView) bindings[7], (ProgressBar) bindings[8], (ResourceView) bindings[12], (MaterialToolbar) bindings[2], (MaterialTextView) bindings[5], (LinearLayout) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and asks the library to schedule executeBindings.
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
        // Returns false because there are no observed fields that could trigger a rebind.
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
        // Every id is reported as accepted while nothing is stored; the layout declares no
        // variables.
        return variableSet;
    }
}
