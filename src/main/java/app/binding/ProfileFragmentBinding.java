/*
 * Binds the profile layout. mapBindings walks the view tree into an 11-slot array, and the private
 * constructor casts nine slots into the base class and type-checks ivConner. The root LinearLayout
 * is then un-tagged and tied to this binding. No expressions are evaluated, so executeBindings,
 * hasPendingBindings and invalidateAll only manage the single dirtyFlags field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jason.uikit.views.MarqueeTextView;
import com.jason.uikit.views.set.SetView;
import com.mankson.reader.R;

public final class ProfileFragmentBinding extends DetailBaseBinding {

    /**
     * Ten ids mapped to slots 1 to 10; slot 0 stays for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.headView, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvAccount, 7);
        sViewsWithIds.put(R.id.btnSign, 8);
        sViewsWithIds.put(R.id.ivConner, 9);
        sViewsWithIds.put(R.id.setView, 10);
    }

    public long dirtyFlags = -1L;

    public ProfileFragmentBinding(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        // Eleven slots: the root plus the highest mapped index, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ProfileFragmentBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The nine view arguments come in the alphabetical order of their ids, appBarLayout
        // through tvName, so tvAccount from slot 7 precedes tvName from slot 6.
        super(
                bindingComponent,
                root,
                (AppBarLayout) bindings[1],
                (MaterialButton) bindings[8],
                (LinearLayout) bindings[4],
                (ImageView) bindings[5],
                (NestedScrollView) bindings[3],
                (SetView) bindings[10],
                (MaterialToolbar) bindings[2],
                (MaterialTextView) bindings[7],
                (MarqueeTextView) bindings[6]
        );
        // Cast only for its type check; the view is not kept.
        ImageView ivConner = (ImageView) bindings[9];
        final LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        linearLayout0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the binding marked pending and schedules the first binding pass.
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
            // Non-zero means a rebind was requested and has not yet run.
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
        // The variable is dropped, and any id gets true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
