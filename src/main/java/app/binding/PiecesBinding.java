/*
 * Holds final, typed references to a PiecesView, a StateLayout and a text view, supplied already
 * cast by a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jason.downloader.views.PiecesView;
import com.jason.uikit.views.StateLayout;

/**
    * This class holds all of the child Views with IDs.
    */
public abstract class PiecesBinding extends ViewDataBinding {

    @NonNull
    public final PiecesView piecesView;
    
    @NonNull
    public final StateLayout stateLayout;
    
    @NonNull
    public final MaterialTextView textView;

    /**
     * Stores the arguments as given. The 0 passed up declares no observed fields.
     */
    public PiecesBinding(
            Object _bindingComponent, View _root, PiecesView piecesView, StateLayout stateLayout, MaterialTextView textView) {
        super(_bindingComponent, _root, 0);
        this.piecesView = piecesView;
        this.stateLayout = stateLayout;
        this.textView = textView;
    }
}
