/*
 * Holds the check box and square cover image of a selectable item, each stored as passed, with no
 * observed data objects.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jason.uikit.views.SquareImageView;

public abstract class SelectableItemBindingBase extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final SquareImageView coverImage;
    public SelectableItemBindingBase(Object bindingComponent, View root, CheckBox checkBox, SquareImageView coverImage) {
        // 0 local fields, so nothing is observed.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.coverImage = coverImage;
    }
}
