/*
 * Keeps a single TextView, tvContent, as a public final field set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    public SingleTextBindingBase(Object bindingComponent, View root, TextView tvContent) {
        // Passes 0 as the local field count, so no observables are watched.
        super(bindingComponent, root, 0);
        this.tvContent = tvContent;
    }
}
