/*
 * Holds final, typed references to a round image view and two material text views of an item
 * layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jason.uikit.views.RoundImageView;

/**
    * This class holds all of the child Views with IDs.
    */
public abstract class RoundImageItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView roundImageView;
    
    @NonNull
    public final MaterialTextView titleView;
    
    @NonNull
    public final MaterialTextView tvSummary;

    /**
     * The dateView argument is stored as tvSummary. The 0 passed up declares no observed fields.
     */
    public RoundImageItemBinding(
            Object _bindingComponent, View _root, RoundImageView roundImageView, MaterialTextView titleView, MaterialTextView dateView) {
        super(_bindingComponent, _root, 0);
        this.roundImageView = roundImageView;
        this.titleView = titleView;
        this.tvSummary = dateView;
    }
}
