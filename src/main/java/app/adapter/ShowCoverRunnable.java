/*
 * Runnable that loads a post's cover into the holder's cover view. The URL comes from
 * item.description, and the request is configured with CoverLoadLambda. Because CoverLoadLambda
 * reads the cover view's size while the request is configured, the view's size when run executes
 * decides the requested dimensions.
 */
package app.adapter;

import com.jason.uikit.views.ScaleImageView;

import app.binding.PostItemBinding;
import app.image.ImageLoader;
import app.model.MediaItem;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BaseBindingAdapter;

public final class ShowCoverRunnable implements Runnable {
    public final BaseBindingAdapter.BindingViewHolder<PostItemBinding> holder;
    public final MediaItem item;

    public ShowCoverRunnable(MediaItem item, BaseBindingAdapter.BindingViewHolder<PostItemBinding> holder) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        // Both checks throw if the holder or item given to the constructor was null.
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(item, "$item");
        ScaleImageView scaleImageView = ((PostItemBinding) holder.binding).cover;
        Intrinsics.checkNotNullExpressionValue(scaleImageView, "holder.binding.ivCover");
        // The cover URL is taken from the description field.
        ImageLoader.loadUrl(scaleImageView, item.description, new CoverLoadLambda(holder));
    }
}
