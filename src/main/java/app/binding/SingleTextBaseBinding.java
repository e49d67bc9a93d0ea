/*
 * Holds one text view as a final field, set from the view that a subclass passes in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView tvMessage;

    /**
     * tvMessage is final and is assigned only here.
     */
    public SingleTextBaseBinding(Object bindingComponent, View root, MaterialTextView titleText) {
        super(bindingComponent, root, 0);
        // The argument named titleText is what tvMessage holds.
        this.tvMessage = titleText;
    }

}
