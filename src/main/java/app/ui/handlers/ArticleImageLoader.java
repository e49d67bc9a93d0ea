/*
 * Configures an image request at a fixed 35 dp size and picks its transform from the article's
 * community video. Paid videos get the corner badge drawable, and all others get 0. The same
 * request is returned so it can be chained.
 */
package app.ui.handlers;

import android.content.res.Resources;

import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.mankson.reader.R;

import app.image.ImageRequest;
import app.model.VideoInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleImageLoader extends Lambda implements Function1 {
    public final ArticleDetailActivity $activity;

    public ArticleImageLoader(ArticleDetailActivity articleDetailActivity) {
        super(1);
        $activity = articleDetailActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        ImageRequest req = (ImageRequest) p0;

        Intrinsics.checkNotNullParameter(req, "$this$loadIMG");
        // Converts 35 dp to pixels with round-half-up before the int cast truncates. For example,
        // density 3.0 gives 35*3+0.5 = 105.5, which becomes 105, and density 2.75 gives 96.75,
        // which becomes 96.
        req.overrideSize((int) (((float) 35) * Resources.getSystem().getDisplayMetrics().density + 0.5f));
        VideoInfo video = $activity.community;
        // community is late-initialised, so calling this before the activity assigns it throws
        // instead of loading.
        if (video == null) {
            Intrinsics.throwUninitializedPropertyAccessException("community");
            throw null;
        }

        if (video.isPaid) {
            req.applyTransform(R.drawable.ic_vip_conner);
        } else {
            req.applyTransform(0);
        }
        return req;
    }
}
