/*
 * Lists Attachment items in item_resource_find rows. Each row shows only a title, taken from
 * AppUtilsKt.defaultIfBlank applied to the file name with the MIME type as the fallback.
 */
package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleBaseBinding;
import app.model.Attachment;
import app.util2.AppUtilsKt;
import com.mankson.reader.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BaseBindingAdapter;

public final class ResourceFindAdapter extends BaseBindingAdapter {

    public ResourceFindAdapter() {
        // Uses the same constructor arguments as the other adapters in this package, with only the
        // layout differing.
        super(R.layout.item_resource_find, null, 6);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Attachment item = (Attachment) obj;
        // Each null check throws before any view is touched.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TitleBaseBinding) bindingViewHolder.binding).titleView.setText(AppUtilsKt.defaultIfBlank(item.fileName, item.mimeType));
    }
}
