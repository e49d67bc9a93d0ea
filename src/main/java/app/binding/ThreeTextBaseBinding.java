/*
 * Holds three text views as final fields, set once in the order that a subclass passes them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ThreeTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialTextView thirdText;

    /**
     * All three views share one type, so only argument position decides which field gets which
     * view.
     */
    public ThreeTextBaseBinding(Object bindingComponent, View root, MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
