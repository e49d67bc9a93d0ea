/*
 * Holds the checkbox, cover image, size text and name text of a file row as public final fields,
 * assigned once from views that a subclass maps.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvFileSize;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvName;

    public FileItemBindingBase(Object bindingComponent, View root, com.google.android.material.checkbox.MaterialCheckBox checkBox, androidx.appcompat.widget.AppCompatImageView ivCover, com.google.android.material.textview.MaterialTextView tvFileSize, com.google.android.material.textview.MaterialTextView tvName) {
        // The local field count of 0 means no observables are watched.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.ivCover = ivCover;
        this.tvFileSize = tvFileSize;
        this.tvName = tvName;
    }
}
