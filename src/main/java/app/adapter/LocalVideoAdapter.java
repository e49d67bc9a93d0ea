/*
 * Binds local video files (CachedFile) into item_local_video rows with name, formatted duration,
 * size and modification date, then a thumbnail that Glide loads from the file itself.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jason.uikit.views.RoundCornerImageView;
import com.mankson.reader.R;

import java.io.File;

import ui.binding.BaseBindingAdapter;
import app.binding.FileItemBinding;
import app.image.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import app.model.CachedFile;
import com.bumptech.glide.RequestBuilder;
import app.ui.util.FormatUtils;

public final class LocalVideoAdapter extends BaseBindingAdapter {
    public LocalVideoAdapter() {
        super(R.layout.item_local_video, null, 6);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int position, Object item) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        CachedFile cachedFile = (CachedFile) item;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(cachedFile, "item");
        ((FileItemBinding) bindingViewHolder.binding).name.setText(cachedFile.file.getName());
        ((FileItemBinding) bindingViewHolder.binding).duration.setText(FormatUtils.formatDuration(cachedFile.lastModified));
        ((FileItemBinding) bindingViewHolder.binding).size.setText(FormatUtils.formatFileSize(cachedFile.file.length()));
        ((FileItemBinding) bindingViewHolder.binding).date.setText(FormatUtils.formatDateMinutes(cachedFile.file.lastModified()));
        RoundCornerImageView roundCornerImageView = ((FileItemBinding) bindingViewHolder.binding).cover;
        Intrinsics.checkNotNullExpressionValue(roundCornerImageView, "holder.binding.ivCover");
        File file = cachedFile.file;
        HolderIconLoader holderIconLoader = HolderIconLoader.INSTANCE;
        // Glide.with(view) ties the load to the view's lifecycle host; load(file) reads the local
        // file.
        RequestManager requestManager = Glide.with(roundCornerImageView);
        RequestBuilder loadRequest = requestManager.load(file);
        // Sets Glide's HttpGlideUrlLoader.TIMEOUT option to 30000 milliseconds on this request.
        RequestBuilder timeoutRequest = (RequestBuilder) loadRequest.set(HttpGlideUrlLoader.TIMEOUT, 30000);
        Intrinsics.checkNotNullExpressionValue(timeoutRequest, "with(this).load(file).timeout(30000)");
        // The cast is needed because ImageRequest wraps a RequestBuilder.
        RequestBuilder builder = (RequestBuilder) timeoutRequest;
        ImageRequest imageRequest = new ImageRequest(roundCornerImageView, builder);
        // HolderIconLoader adds its placeholder and error drawable before into() starts the
        // request.
        if (holderIconLoader != null) {
            holderIconLoader.invoke(imageRequest);
        }
        imageRequest.into(roundCornerImageView);
    }
}
