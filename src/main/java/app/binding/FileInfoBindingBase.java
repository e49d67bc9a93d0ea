/*
 * Stores the date, name and type text views of a file info layout as public final fields, each
 * filled once from the constructor argument of the same name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FileInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDate;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvName;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvType;

    public FileInfoBindingBase(Object bindingComponent, View root, com.google.android.material.textview.MaterialTextView tvDate, com.google.android.material.textview.MaterialTextView tvName, com.google.android.material.textview.MaterialTextView tvType) {
        // All three parameters are MaterialTextView, so a caller that swaps them still compiles.
        // The field names are the only guard on the order.
        super(bindingComponent, root, 0);
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvType = tvType;
    }
}
