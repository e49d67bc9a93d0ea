/*
 * Holds the app bar, toolbar, action button, RecyclerView and state layout of a list screen as
 * final fields, set once from views that a subclass finds and passes in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.jason.uikit.views.StateLayout;

public abstract class ListAppBarBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    public ListAppBarBaseBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, MaterialButton actionButton, RecyclerView recyclerView, StateLayout stateLayout, MaterialToolbar toolbar) {
        // 0 local fields: no data objects are observed.
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
    }

}
