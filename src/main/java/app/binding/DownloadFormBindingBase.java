/*
 * Declares seven view references for a download form and stores each constructor argument in its
 * field, with no data objects observed.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DownloadFormBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialButton downloadButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final EditText editContent;
    @NonNull
    public final ImageButton ibClearText;
    @NonNull
    public final MaterialButton clipboardButton;
    @NonNull
    public final ImageButton scanButton;
    @NonNull
    public final TextView titleText;
    /**
     * Parameter names differ from field names: urlText lands in editContent and clearButton in
     * ibClearText. Callers must pass views in this declared order.
     */
    public DownloadFormBindingBase(Object bindingComponent, View root, MaterialButton downloadButton, LinearLayout contentLayout, EditText urlText, ImageButton clearButton, MaterialButton clipboardButton, ImageButton scanButton, TextView titleText) {
        // 0 local fields, so there is nothing for onFieldChange to watch.
        super(bindingComponent, root, 0);
        this.downloadButton = downloadButton;
        this.contentLayout = contentLayout;
        this.editContent = urlText;
        this.ibClearText = clearButton;
        this.clipboardButton = clipboardButton;
        this.scanButton = scanButton;
        this.titleText = titleText;
    }
}
