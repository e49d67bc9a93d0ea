/*
 * Configuration block for a comment avatar request. It fixes the loaded size to 35 dp in pixels,
 * then applies a transform: the VIP corner drawable when the author is a VIP, otherwise 0.
 */
package app.adapter;

import android.content.res.Resources;

import com.jason.downloader.data.CommentChildEntity;
import com.mankson.reader.R;

import app.image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VipAvatarLoader extends Lambda implements Function1 {
    public final CommentChildEntity entity;

    public VipAvatarLoader(CommentChildEntity entity) {
        super(1);
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageRequest imageRequest = (ImageRequest) obj;
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        // Converts dp to px with rounding: at density 3.0, 105 + 0.5 truncates to 105. System
        // display metrics are used, not the view's context.
        imageRequest.overrideSize((int) ((Resources.getSystem().getDisplayMetrics().density * 35) + 0.5f));
        if (entity.getFromUserIsVip()) {
            imageRequest.applyTransform(R.drawable.ic_vip_conner);
        } else {
            imageRequest.applyTransform(0);
        }
        return imageRequest;
    }
}
