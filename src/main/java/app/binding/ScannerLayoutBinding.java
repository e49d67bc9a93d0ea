/*
 * Holds the close button and scanner view of a scanner layout as final, typed fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
    * This class holds all of the child Views with IDs.
    */
public abstract class ScannerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;
    
    @NonNull
    public final ZXingView scannerView;

    /**
     * Stores both views as given. The 0 passed up means there are no observed fields.
     */
    public ScannerLayoutBinding(
            Object _bindingComponent, View _root, ImageButton closeButton, ZXingView scannerView) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.scannerView = scannerView;
    }
}
