/*
 * Serves two row kinds from one adapter, chosen once by the constructor's viewType. Type 0 binds
 * RemoteDevice objects from the Cling UPnP library into device rows, and every other type binds
 * plain strings. The same viewType picks both the layout and the binding branch, so the list
 * contents must match the type the adapter was built with.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import ui.binding.BaseBindingAdapter;
import app.binding.NameDescriptionBinding;
import app.binding.SingleTextBindingBase;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import org.fourthline.cling.model.meta.RemoteDevice;

public final class DeviceTrackerAdapter extends BaseBindingAdapter {
    /**
     * Fixed at construction; 1 selects item_tracker and every other value selects
     * item_cast_device.
     */
    public final int viewType;

    public DeviceTrackerAdapter(int viewType) {
        super(viewType != 1 ? R.layout.item_cast_device : R.layout.item_tracker, null, 6);
        this.viewType = viewType;
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int position, Object item) {
        // Only 0 takes the device branch; any other value binds the item as a String.
        switch (this.viewType) {
            case 0:
                BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
                RemoteDevice remoteDevice = (RemoteDevice) item;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
                Intrinsics.checkNotNullParameter(remoteDevice, "item");
                TextView textView = ((NameDescriptionBinding) bindingViewHolder.binding).descriptionText;
                String friendlyName = remoteDevice.getDetails().getFriendlyName();
                String displayString = remoteDevice.getDisplayString();
                Intrinsics.checkNotNullExpressionValue(displayString, "item.displayString");
                // Description comes from defaultIfBlank with the friendly name and the display
                // string, the latter checked non-null first; the name line joins model description
                // and model name with ' - ', e.g. 'Renderer - Box'.
                textView.setText(AppUtilsKt.defaultIfBlank(friendlyName, displayString));
                ((NameDescriptionBinding) bindingViewHolder.binding).nameText.setText(remoteDevice.getDetails().getModelDetails().getModelDescription() + " - " + remoteDevice.getDetails().getModelDetails().getModelName());
                return;
            default:
                BindingViewHolder bindingViewHolder2 = (BindingViewHolder) viewHolder;
                String str = (String) item;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(bindingViewHolder2, "holder");
                Intrinsics.checkNotNullParameter(str, "item");
                ((SingleTextBindingBase) bindingViewHolder2.binding).tvContent.setText(str);
                return;
        }
    }
}
