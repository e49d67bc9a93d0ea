/*
 * Holds final, typed references to six child views of a download progress layout: two buttons, a
 * linear progress bar and three text views. A subclass casts them from the inflated tree and
 * passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
    * This class holds all of the child Views with IDs.
    */
public abstract class DownloadProgressBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnNegative;
    
    @NonNull
    public final MaterialButton actionButton;
    
    @NonNull
    public final LinearProgressIndicator progressBar;
    
    @NonNull
    public final TextView speedView;
    
    @NonNull
    public final TextView percentView;
    
    @NonNull
    public final TextView statusView;

    /**
     * Stores each argument without checks, and the cancelButton argument ends up in btnNegative.
     * The 0 passed to the superclass means there are no observed fields to track.
     */
    public DownloadProgressBinding(
            Object _bindingComponent, View _root, MaterialButton cancelButton, MaterialButton actionButton, LinearProgressIndicator progressBar, TextView speedView, TextView percentView, TextView statusView) {
        super(_bindingComponent, _root, 0);
        this.btnNegative = cancelButton;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.speedView = speedView;
        this.percentView = percentView;
        this.statusView = statusView;
    }
}
