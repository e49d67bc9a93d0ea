/*
 * Configures an image request for an avatar. It applies transform 0, uses the round default avatar
 * drawable as both the placeholder and the error image, and sets the request size to 60 dp
 * converted to pixels for the current screen density.
 */
package app.dialog;

import android.content.res.Resources;

import app.image.ImageRequest;

import com.mankson.reader.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvatarImageConfig extends Lambda<ImageRequest> implements Function1<ImageRequest, ImageRequest> {
    /**
     * One shared instance: invoke keeps no state of its own, and AvatarSheet passes it to
     * ImageLoader.loadUrl.
     */
    public static final AvatarImageConfig INSTANCE = new AvatarImageConfig();

    public AvatarImageConfig() {
        super(1);
    }

    @Override
    public final ImageRequest invoke(ImageRequest ib) {
        Intrinsics.checkNotNullParameter(ib, "$this$loadIMG");
        ib.applyTransform(0);
        ib.setPlaceholderAndError(R.drawable.ic_default_avatar_round);
        // Converts 60 dp to pixels, rounding half up. At density 2.75, 165.0 + 0.5 truncates to
        // 165; at density 1.5, 90.5 truncates to 90.
        ib.overrideSize((int) ((60.0f * Resources.getSystem().getDisplayMetrics().density) + 0.5f));
        return ib;
    }
}
