/*
 * Stores a RecyclerView and a StateLayout as public final fields, set once from the constructor
 * arguments.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FileListBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFiles;
    @NonNull
    public final com.jason.uikit.views.StateLayout stateLayout;

    public FileListBindingBase(Object bindingComponent, View root, androidx.recyclerview.widget.RecyclerView rvFiles, com.jason.uikit.views.StateLayout stateLayout) {
        // A local field count of 0 reserves no observable slots.
        super(bindingComponent, root, 0);
        this.rvFiles = rvFiles;
        this.stateLayout = stateLayout;
    }
}
