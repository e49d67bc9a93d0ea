/*
 * Holds the snapshot list's RecyclerView and its StateLayout. The constructor stores the two views
 * a subclass passes, binds no data and observes 0 local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.StateLayout;

public abstract class SnapshotsBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvSnapshots;

    @NonNull
    public final StateLayout stateLayout;

    public SnapshotsBaseBinding(
            Object _bindingComponent,
            View _root,

            RecyclerView rv_snapshots,
            StateLayout state_layout) {
        super(_bindingComponent, _root, 0);
        rvSnapshots = rv_snapshots;
        stateLayout = state_layout;
    }
}
