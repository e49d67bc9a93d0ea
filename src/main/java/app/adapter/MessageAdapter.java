/*
 * Binds DownloadTask records into item_message rows of a RecyclerView, filling one image and four
 * text views from the task's fields. The image loads through ImageLoader with a
 * VipAvatarConfigurer, which adds a corner drawable only when the task's completed flag is set.
 */
package app.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import app.binding.EmotionItemBinding;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import app.model.DownloadTask;
import ui.binding.BaseBindingAdapter;
import app.ui.util.FormatUtils;

public final class MessageAdapter extends BaseBindingAdapter {

    public MessageAdapter() {
        // Rows are inflated from the item_message layout.
        super(R.layout.item_message, null, 6);
    }

    @Override
    public final void onBindViewHolder(Context context,
                                       RecyclerView.ViewHolder viewHolder,
                                       int position, Object data) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        DownloadTask item = (DownloadTask) data;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The binding's imageView is the avatar target.
        AppCompatImageView avatar = ((EmotionItemBinding) holder.binding).imageView;
        Intrinsics.checkNotNullExpressionValue(avatar, "holder.binding.ivAvatar");
        // item.name is used as the avatar URL. Then path fills nameView, parentId fills sizeView,
        // size is formatted by FormatUtils into durationView, and mimeType fills
        // emotionTextView.
        ImageLoader.loadUrl(avatar, item.name, new VipAvatarConfigurer(item));
        ((EmotionItemBinding) holder.binding).nameView.setText(item.path);
        ((EmotionItemBinding) holder.binding).sizeView.setText(item.parentId);
        ((EmotionItemBinding) holder.binding).durationView.setText(FormatUtils.formatDateMinutes(item.size));
        ((EmotionItemBinding) holder.binding).emotionTextView.setText(item.mimeType);
    }
}
