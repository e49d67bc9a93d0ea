/*
 * Configures an image request for the article cover and returns the same request so it can be
 * chained. It stretches the image to fill the view with FIT_XY, uses one drawable as both
 * placeholder and error image, and overrides the target size with the cover view's current width
 * and height.
 */
package app.ui.handlers;

import android.widget.ImageView;

import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;

import app.binding.ResourceDetailBinding;
import app.image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleImageConfigurer extends Lambda implements Function1 {
    public final ArticleDetailActivity $activity;

    public ArticleImageConfigurer(ArticleDetailActivity articleDetailActivity) {
        super(1);
        $activity = articleDetailActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        ImageRequest req = (ImageRequest) p0;

        Intrinsics.checkNotNullParameter(req, "$this$loadIMG");
        req.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        req.setPlaceholderAndError(R.drawable.ic_image_holder);
        BaseBindActivity activity = $activity;
        int i = ArticleDetailActivity.DEFAULT_INDEX;
        // Width and height are read from ivCover when the request is built. Before the view has
        // been laid out both are 0, so this must run after layout for the override to match the
        // cover.
        req.overrideDimensions(((ResourceDetailBinding) activity.getBinding()).ivCover.getWidth(), ((ResourceDetailBinding) $activity.getBinding()).ivCover.getHeight());
        return req;
    }
}
