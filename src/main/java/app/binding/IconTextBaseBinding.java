/*
 * Holds an icon and two text views as final fields, each set once from a view that a subclass
 * passes to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class IconTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    public IconTextBaseBinding(Object bindingComponent, View root, ImageView icon, MaterialTextView firstText, MaterialTextView secondText) {
        // Passes 0 local fields, so no observable data is tracked.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
