/*
 * Holds a cancel button, a linear progress indicator, an image view for a QR code and an address
 * text as final fields, set once from views that a subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final MaterialTextView ipAddressText;

    /**
     * Arguments are stored in parameter order, and all four have different declared types.
     */
    public ProgressButtonBaseBinding(Object bindingComponent, View root, MaterialButton cancelButton, LinearProgressIndicator progressIndicator, ImageView qrCode, MaterialTextView ipAddressText) {
        // Zero local fields: no data objects are observed.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.progressIndicator = progressIndicator;
        this.qrCode = qrCode;
        this.ipAddressText = ipAddressText;
    }

}
