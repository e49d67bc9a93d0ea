/*
 * Keeps a floating action button, a RecyclerView, a StateLayout and a toolbar as public final
 * fields, set once by the constructor from views a subclass has already mapped.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FabListBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAction;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;
    @NonNull
    public final com.jason.uikit.views.StateLayout stateLayout;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public FabListBindingBase(Object bindingComponent, View root, com.google.android.material.floatingactionbutton.FloatingActionButton fabAction, androidx.recyclerview.widget.RecyclerView rvData, com.jason.uikit.views.StateLayout stateLayout, com.google.android.material.appbar.MaterialToolbar toolbar) {
        // The third argument, 0, is the local field count, so no observable field slots are
        // reserved.
        super(bindingComponent, root, 0);
        this.fabAction = fabAction;
        this.rvData = rvData;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
    }
}
