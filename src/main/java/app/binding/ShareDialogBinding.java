/*
 * Holds final, typed references to six views of a share dialog layout: three buttons, an image
 * view, a FrameLayout and a version text. A subclass passes them in already cast.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
    * This class holds all of the child Views with IDs.
    */
public abstract class ShareDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button1;
    
    @NonNull
    public final MaterialButton button2;
    
    @NonNull
    public final MaterialButton button3;
    
    @NonNull
    public final ImageView qrCodeView;
    
    @NonNull
    public final FrameLayout shareLayout;
    
    @NonNull
    public final TextView versionText;

    /**
     * Assigns each argument to the field of the same name. The 0 given to the superclass declares
     * no observed fields to watch.
     */
    public ShareDialogBinding(
            Object _bindingComponent, View _root, MaterialButton button1, MaterialButton button2, MaterialButton button3, ImageView qrCodeView, FrameLayout shareLayout, TextView versionText) {
        super(_bindingComponent, _root, 0);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.qrCodeView = qrCodeView;
        this.shareLayout = shareLayout;
        this.versionText = versionText;
    }
}
