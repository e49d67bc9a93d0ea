/*
 * Declares the five view references that DownloadBinding fills from its mapped slots, so callers
 * can use the views without knowing the slot layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jason.uikit.views.StateLayout;

public abstract class DownloadBindingBase extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final RecyclerView taskList;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    public DownloadBindingBase(Object bindingComponent, View root, AppBarLayout appBarLayout, FloatingActionButton addButton, RecyclerView taskList, StateLayout stateLayout, MaterialToolbar toolbar) {
        // 0 local fields means this binding observes no data objects, so subclasses have nothing
        // to report in onFieldChange.
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.addButton = addButton;
        this.taskList = taskList;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
    }
}
