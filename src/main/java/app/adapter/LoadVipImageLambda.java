/*
 * Configures an image request for a post item. The size is set to 35 dp converted to pixels. Paid
 * items get the ic_vip_conner drawable passed to applyTransform; other items get 0.
 */
package app.adapter;

import android.content.res.Resources;

import app.image.ImageRequest;
import app.model.MediaItem;
import com.mankson.reader.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadVipImageLambda extends Lambda implements Function1 {

    public final MediaItem item;

    public LoadVipImageLambda(MediaItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        ImageRequest imageRequest = (ImageRequest) o;
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        // Uses the system display density, not the density of any particular Context.
        float f = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to the nearest pixel. At density 2.0, 35 * 2.0 + 0.5 = 70.5, cast to 70. At 2.75,
        // 96.25 + 0.5 = 96.75, cast to 96.
        imageRequest.overrideSize((int) ((f * 35.0f) + 0.5f));
        if (this.item.isPaid) {
            imageRequest.applyTransform(R.drawable.ic_vip_conner);
        } else {
            imageRequest.applyTransform(0);
        }
        return imageRequest;
    }
}
