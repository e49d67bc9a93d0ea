/*
 * Shows NavigationViewModel.NavigationItem entries in item_snapshot rows. Each row has a label, a
 * cover image held to the item's size ratio and loaded with the shared placeholder setup, and a
 * click listener on the whole row.
 */
package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.ScaleImageView;
import com.mankson.reader.R;

import app.binding.ImageTextBinding;
import app.image.ImageLoader;
import app.viewmodel.NavigationViewModel;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BaseBindingAdapter;

public final class SnapshotAdapter extends BaseBindingAdapter {

    public SnapshotAdapter() {
        super(R.layout.item_snapshot, null, 6);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        NavigationViewModel.NavigationItem item = (NavigationViewModel.NavigationItem) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        // Next, the label is set, then setRatio receives item.size's first and second values
        // unboxed through Number. For example, a pair of 3 and 4 is passed as 3 and 4.
        Intrinsics.checkNotNullParameter(item, "item");
        ((ImageTextBinding) bindingViewHolder.binding).label.setText(item.name);
        ((ImageTextBinding) bindingViewHolder.binding).imageView.setRatio(((Number) item.size.getFirst()).intValue(), ((Number) item.size.getSecond()).intValue());
        ScaleImageView scaleImageView = ((ImageTextBinding) bindingViewHolder.binding).imageView;
        Intrinsics.checkNotNullExpressionValue(scaleImageView, "holder.binding.ivCover");
        // PlaceholderImageLambda.INSTANCE is shared across all rows.
        ImageLoader.loadUrl(scaleImageView, item.url, PlaceholderImageLambda.INSTANCE);
        // A new ActionClickListener is set on every bind, so a recycled row never keeps the
        // previous item's listener.
        bindingViewHolder.itemView.setOnClickListener(new ActionClickListener(context, item, 1));
    }
}
