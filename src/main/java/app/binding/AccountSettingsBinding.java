/*
 * Binds the account settings layout without any data variables. The static table gives each view
 * with an id a slot in the array that mapBindings fills. The private constructor passes those
 * views to ProfileFragmentBaseBinding, tags the root with this binding and marks it dirty. After
 * that, the only state is mDirtyFlags, guarded by the instance lock. invalidateAll() sets it to 1,
 * executeBindings() clears it to 0, and hasPendingBindings() reports whether it is nonzero.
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
import com.jason.uikit.views.set.SetView;
import com.mankson.reader.R;

public final class AccountSettingsBinding extends ProfileFragmentBaseBinding {
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 10. Slot 0 has no
     * entry here; the constructor reads it as the outer LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.btnCodeCard, 3);
        sparseIntArray.put(R.id.scrollView, 4);
        sparseIntArray.put(R.id.headView, 5);
        sparseIntArray.put(R.id.tvName, 6);
        sparseIntArray.put(R.id.ivAvatar, 7);
        sparseIntArray.put(R.id.ivConner, 8);
        sparseIntArray.put(R.id.setView, 9);
        sparseIntArray.put(R.id.btnSignOut, 10);
    }

    public long mDirtyFlags;

    public AccountSettingsBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The array size of 11 is one more than the highest slot, 10. An id added with slot 11
        // would need this count raised, or its view would fall outside the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private AccountSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not index order, so bindings[10]
        // (btnSignOut) is passed second, as btn_sign.
        super(bindingComponent, view, (AppBarLayout) bindings[1], (MaterialButton) bindings[10], (MaterialButton) bindings[3], (LinearLayout) bindings[5], (ImageView) bindings[7], (NestedScrollView) bindings[4], (SetView) bindings[9], (MaterialToolbar) bindings[2]);
        // The value -1 has every bit set, which counts as fully dirty until invalidateAll() below
        // narrows it to 1. Either value keeps hasPendingBindings() true.
        this.mDirtyFlags = -1L;
        // Views mapped from the layout but not kept as fields
        ImageView ivConner = (ImageView) bindings[8];
        MaterialTextView tvName = (MaterialTextView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag, so the binding
        // can later be looked up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that guards its writes.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every variableId and discards value; the class has no variable fields
        // to store it in.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is set first, so hasPendingBindings() already returns true when requestRebind() runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field id, so no rebind is ever triggered from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole bind step: no view is written, and
            // hasPendingBindings() turns false afterwards.
            this.mDirtyFlags = 0;
        }
    }
}
