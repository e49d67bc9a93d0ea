/*
 * Declares six view references for an input bar and stores each argument unchanged. They are
 * confirm and cancel buttons, a text field, a clear button, a state layout and a count label.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jason.uikit.views.DeletableEditText;
import com.jason.uikit.views.StateLayout;

public abstract class InputBarBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final DeletableEditText inputText;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final MaterialTextView countText;
    /**
     * Arguments must come in this order because some share a type, such as the two
     * MaterialButtons.
     */
    public InputBarBindingBase(Object bindingComponent, View root, MaterialButton confirmButton, MaterialButton cancelButton, DeletableEditText inputText, ImageButton clearButton, StateLayout stateLayout, MaterialTextView countText) {
        // 0 local fields means no data objects are observed, so a subclass's onFieldChange has no
        // ids to handle.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputText = inputText;
        this.clearButton = clearButton;
        this.stateLayout = stateLayout;
        this.countText = countText;
    }
}
