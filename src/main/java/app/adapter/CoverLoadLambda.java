/*
 * Configures the image request for a post row's cover. The image is stretched to the view with
 * FIT_XY, ic_image_holder serves as both placeholder and error drawable, and the request is sized
 * to the cover view's width and height.
 */
package app.adapter;

import android.widget.ImageView;

import app.binding.PostItemBinding;
import app.image.ImageRequest;
import com.mankson.reader.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.binding.BaseBindingAdapter;

public final class CoverLoadLambda extends Lambda implements Function1 {

    public final BaseBindingAdapter.BindingViewHolder<PostItemBinding> holder;

    public CoverLoadLambda(BaseBindingAdapter.BindingViewHolder<PostItemBinding> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o) {
        ImageRequest imageRequest = (ImageRequest) o;
        // The parameter name is the Kotlin receiver of loadIMG; a null request throws here.
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        imageRequest.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageRequest.setPlaceholderAndError(R.drawable.ic_image_holder);
        // Width and height are read when invoke runs, not when the lambda is built. A cover view
        // that has not been laid out yet reports 0 by 0.
        imageRequest.overrideDimensions(holder.binding.cover.getWidth(), holder.binding.cover.getHeight());
        return imageRequest;
    }
}
