/*
 * Holds the app bar, reset button, confirm button, RecyclerView, StateLayout and toolbar of a list
 * screen as public final fields. Each is assigned once from the constructor argument of the same
 * name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnReset;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabConfirm;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;
    @NonNull
    public final com.jason.uikit.views.StateLayout stateLayout;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Each parameter feeds the field of the same name. The subclass must pass views in this order,
     * starting with appBarLayout and ending with toolbar.
     */
    public ToolbarListBindingBase(Object bindingComponent, View root, com.google.android.material.appbar.AppBarLayout appBarLayout, com.google.android.material.button.MaterialButton btnReset, com.google.android.material.floatingactionbutton.FloatingActionButton fabConfirm, androidx.recyclerview.widget.RecyclerView rvData, com.jason.uikit.views.StateLayout stateLayout, com.google.android.material.appbar.MaterialToolbar toolbar) {
        // A local field count of 0 means ViewDataBinding sets up no observable tracking.
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.btnReset = btnReset;
        this.fabConfirm = fabConfirm;
        this.rvData = rvData;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
    }
}
