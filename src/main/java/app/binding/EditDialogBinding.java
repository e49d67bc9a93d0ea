/*
 * Holds an edit dialog's input field, clear and edit buttons, three action buttons and root row as
 * public final fields. The fields are copied from the constructor's seven arguments, and no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditDialogBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnExtra;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNegative;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnPositive;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageButton ibClearText;
    @NonNull
    public final android.widget.ImageButton ibEdit;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    /**
     * Constructor
     */
    public EditDialogBinding(Object bindingComponent, View rootView, com.google.android.material.button.MaterialButton btnExtra
        , android.widget.LinearLayout llRoot
        , android.widget.EditText etInput
        , android.widget.ImageButton ibClose
        , com.google.android.material.button.MaterialButton btnNegative
        , android.widget.ImageButton ibEdit
        , com.google.android.material.button.MaterialButton btnPositive
        ) {
        super(bindingComponent, rootView, 0);
        // views
        this.btnExtra = btnExtra;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.llRoot = llRoot;
        this.etInput = etInput;
        // The ibClose argument is stored as ibClearText, so the button passed fourth is reached
        // under that name.
        this.ibClearText = ibClose;
        this.ibEdit = ibEdit;
    }
}
