/*
 * Holds the RecyclerView and StateLayout of a list-with-state layout as final, typed fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.StateLayout;

/**
    * This class holds all of the child Views with IDs.
    */
public abstract class RecyclerStateBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvPeers;
    
    @NonNull
    public final StateLayout stateLayout;

    /**
     * The recyclerView argument is stored as rvPeers. The 0 passed up means there are no observed
     * fields.
     */
    public RecyclerStateBinding(
            Object _bindingComponent, View _root, RecyclerView recyclerView, StateLayout stateLayout) {
        super(_bindingComponent, _root, 0);
        this.rvPeers = recyclerView;
        this.stateLayout = stateLayout;
    }
}
