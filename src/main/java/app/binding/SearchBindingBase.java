/*
 * Holds eight views of a search input layout as public final fields: two buttons, an editable
 * input, a container, a clear button, a StateLayout and two text views. Each is assigned once from
 * the constructor argument of the same name. No observable fields are tracked, and nothing here
 * writes to the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.jason.uikit.views.DeletableEditText etInput;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.ImageButton ibClear;
    @NonNull
    public final com.jason.uikit.views.StateLayout stateLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvHint;

    /**
     * btnConfirm and btnCancel share a type, as do tvTitle and tvHint. Swapping either pair still
     * compiles and silently stores the wrong view, so callers must keep this order.
     */
    public SearchBindingBase(Object bindingComponent, View root, com.google.android.material.button.MaterialButton btnConfirm, com.google.android.material.button.MaterialButton btnCancel, com.jason.uikit.views.DeletableEditText etInput, android.widget.LinearLayout llContainer, android.widget.ImageButton ibClear, com.jason.uikit.views.StateLayout stateLayout, com.google.android.material.textview.MaterialTextView tvTitle, com.google.android.material.textview.MaterialTextView tvHint) {
        // 0 local fields, so ViewDataBinding keeps no observable slots for this binding.
        super(bindingComponent, root, 0);
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.etInput = etInput;
        this.llContainer = llContainer;
        this.ibClear = ibClear;
        this.stateLayout = stateLayout;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
    }
}
