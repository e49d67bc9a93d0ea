/*
 * Keeps typed references to a device dialog's close button, device list and StateLayout. The
 * constructor only stores what a subclass passes, binds no data and observes 0 local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.StateLayout;

public abstract class DevicesDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final RecyclerView rvDevices;

    @NonNull
    public final StateLayout stateLayout;

    public DevicesDialogBaseBinding(
            Object _bindingComponent,
            View _root,

            ImageButton ib_close,
            RecyclerView rv_devices,
            StateLayout state_layout) {
        super(_bindingComponent, _root, 0);
        ibClose = ib_close;
        rvDevices = rv_devices;
        stateLayout = state_layout;
    }
}
