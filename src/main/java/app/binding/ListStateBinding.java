/*
 * Holds a list view and its state layout as public final fields, set once from the constructor,
 * with no observable fields tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListStateBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTrackers;
    @NonNull
    public final com.jason.uikit.views.StateLayout stateLayout;
    /**
     * Constructor
     */
    public ListStateBinding(Object bindingComponent, View rootView, androidx.recyclerview.widget.RecyclerView rvList
        , com.jason.uikit.views.StateLayout stateLayout
        ) {
        super(bindingComponent, rootView, 0);
        // views
        this.rvTrackers = rvList;
        this.stateLayout = stateLayout;
    }
}
