/*
 * Configures the image request for the 30dp avatar beside the comment input, with no badge
 * transform. refreshInputAvatar uses the single shared instance for the default avatar.
 */
package app.taskdetail;

import android.content.res.Resources;

import app.image.ImageRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvatarImageConfig extends Lambda implements Function1 {
    public static final AvatarImageConfig INSTANCE = new AvatarImageConfig();

    public AvatarImageConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ImageRequest imageRequest = (ImageRequest) o;
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        // Transform 0 is the same no-badge value that VipAvatarImageConfig uses for non-VIP users.
        imageRequest.applyTransform(0);
        // 30dp
        imageRequest.overrideSize((int) (30 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
        return imageRequest;
    }
}
