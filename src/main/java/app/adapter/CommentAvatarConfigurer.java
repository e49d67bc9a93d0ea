/*
 * Configures the avatar image request for a comment: a 35 dp size converted to pixels, plus a
 * corner drawable transform when the comment is marked VIP, otherwise a transform of 0.
 */
package app.adapter;

import android.content.res.Resources;

import com.mankson.reader.R;

import kotlin.jvm.functions.Function1;
import app.image.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.ArticleItem;

public final class CommentAvatarConfigurer extends Lambda implements Function1 {
    public final ArticleItem item;

    @Override
    public final Object invoke(Object o) {
        ImageRequest imageRequest = (ImageRequest) o;
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        // Converts dp to px with rounding: density 3.0 gives 105 + 0.5, truncated to 105; density
        // 1.5 gives 52.5 + 0.5, which is 53.
        int sizePx = (int) ((35 * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
        imageRequest.overrideSize(sizePx);
        if (this.item.isVip) {
            imageRequest.applyTransform(R.drawable.ic_vip_conner);
        } else {
            imageRequest.applyTransform(0);
        }
        // The same request object is returned after it has been changed in place.
        return imageRequest;
    }

    public CommentAvatarConfigurer(ArticleItem item) {
        super(1);
        this.item = item;
    }
}
