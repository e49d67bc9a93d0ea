/*
 * Binds NavigationItem entries into item_web_navigation rows, with the name as the title, the url
 * as the summary and the icon as an image. The summary is hidden when the url is empty, and the
 * icon loads through ImageLoader with the shared WebIconLoader configuration.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.RoundImageView;
import com.mankson.reader.R;

import app.binding.RoundImageItemBinding;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import app.model.NavigationItem;
import kotlin.text.StringsKt;
import ui.binding.BaseBindingAdapter;

public final class WebNavigationAdapter extends BaseBindingAdapter {

    @Override
    public final void onBindViewHolder(Context context,
                                       RecyclerView.ViewHolder viewHolder,
                                       int position, Object data) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        NavigationItem item = (NavigationItem) data;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((RoundImageItemBinding) holder.binding).titleView.setText(item.name);
        ((RoundImageItemBinding) holder.binding).tvSummary.setText(item.url);
        View summaryView = ((RoundImageItemBinding) holder.binding).tvSummary;
        Intrinsics.checkNotNullExpressionValue(summaryView, "holder.binding.tvSummary");
        // The url text is set before this check even when it is empty, so a recycled row never
        // shows the previous item's URL; GONE then hides the empty view.
        summaryView.setVisibility(item.url.isEmpty() ? View.GONE : View.VISIBLE);
        RoundImageView iconView = ((RoundImageItemBinding) holder.binding).roundImageView;
        Intrinsics.checkNotNullExpressionValue(iconView, "holder.binding.ivIcon");
        // WebIconLoader.INSTANCE is a single shared instance, so every row gets the same request
        // settings, unlike the per-item avatar configurers.
        ImageLoader.loadUrl(iconView, item.icon, WebIconLoader.INSTANCE);
    }

    public WebNavigationAdapter() {
        // Rows are inflated from the item_web_navigation layout.
        super(R.layout.item_web_navigation, null, 6);
    }
}
