/*
 * Fills each download-history row from a HistoryEntity: the name and the date string go straight
 * into text views, and the URL is sorted into a short protocol label shown as the type.
 */
package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.libtorrent.room.data.HistoryEntity;
import com.mankson.reader.R;

import app.binding.FileInfoBindingBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.binding.BaseBindingAdapter;
import app.utils.UrlUtils;

/**
 * 下载历史
 */
public final class DownloadHistoryAdapter extends BaseBindingAdapter {
    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int i, Object downloadModel) {
        BindingViewHolder<FileInfoBindingBase> holder = (BindingViewHolder<FileInfoBindingBase>) viewHolder;
        HistoryEntity item = (HistoryEntity) downloadModel;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.binding.tvName.setText(item.getName());
        holder.binding.tvDate.setText(item.getDateString());
        String url = item.getUrl();
        holder.binding.tvType.setText(UrlUtils.isMagnet(url) || UrlUtils.isThunder(url) ||
                UrlUtils.isTorrentLink(url) ? "MAGNET" :
                StringsKt.startsWith(url, "http", true) ? "HTTP" :
                        StringsKt.startsWith(url, "ftp", true) ? "FTP" :
                                StringsKt.startsWith(url, "ed2k", true) ? "ED2K" : "UNKNOWN");
    }

    public DownloadHistoryAdapter() {
        super(R.layout.item_download_history, null, 6);
    }
}
