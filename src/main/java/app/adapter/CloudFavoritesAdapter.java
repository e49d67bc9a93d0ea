/*
 * Binds cached favourite entries (CacheItem) into three-text rows: the key, the formatted expiry
 * time and a short label naming the kind of link held in value.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import ui.binding.BaseBindingAdapter;
import app.binding.ThreeTextBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.model.CacheItem;
import app.utils.UrlUtils;
import app.ui.util.FormatUtils;

public final class CloudFavoritesAdapter extends BaseBindingAdapter {
    public CloudFavoritesAdapter() {
        super(R.layout.item_cloud_favorites, null, 6);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int position, Object item) {
        boolean isMagnetLink;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        CacheItem cacheItem = (CacheItem) item;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(cacheItem, "item");
        ((ThreeTextBaseBinding) bindingViewHolder.binding).secondText.setText(cacheItem.key);
        ((ThreeTextBaseBinding) bindingViewHolder.binding).firstText.setText(FormatUtils.formatDateSeconds(cacheItem.expiresAt));
        TextView textView = ((ThreeTextBaseBinding) bindingViewHolder.binding).thirdText;
        String str = cacheItem.value;
        // Magnet, ed2k and thunder links, as judged by UrlUtils, all get the MAGNET label.
        if (UrlUtils.isMagnet(str) || UrlUtils.isEd2k(str) || UrlUtils.isThunder(str)) {
            isMagnetLink = true;
        } else {
            isMagnetLink = false;
        }
        if (isMagnetLink) {
            str = "MAGNET";
        } else if (StringsKt.startsWith(str, "http", true)) {
            str = "HTTP";
        } else {
            str = StringsKt.startsWith(str, "ftp", true) ? "FTP" : StringsKt.startsWith(str, "ed2k", true) ? "ED2K" : "UNKNOWN";
        }
        textView.setText(str);
    }
}
