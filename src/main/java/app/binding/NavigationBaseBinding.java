/*
 * Holds the app bar, toolbar, floating action button, RecyclerView and state layout of a
 * navigation list screen as final fields, each set once from views that a subclass passes in.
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

public abstract class NavigationBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FloatingActionButton floatingButton;

    @NonNull
    public final RecyclerView rvNavigation;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    public NavigationBaseBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, FloatingActionButton floatingButton, RecyclerView recyclerView, StateLayout stateLayout, MaterialToolbar toolbar) {
        // No local fields are tracked, so nothing here observes data.
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.floatingButton = floatingButton;
        // Stored under rvNavigation although the parameter is named recyclerView, so subclasses
        // pass the list view third.
        this.rvNavigation = recyclerView;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
    }

}
