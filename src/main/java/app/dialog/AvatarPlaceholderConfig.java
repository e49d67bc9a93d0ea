/*
 * Applies the same request settings as AvatarImageConfig: transform 0, the round default avatar as
 * both placeholder and error image, and a size of 60 dp in pixels. Each call returns the request
 * it was given, so the call can be chained.
 */
package app.dialog;

import android.content.res.Resources;

import app.image.ImageRequest;

import com.mankson.reader.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvatarPlaceholderConfig extends Lambda<ImageRequest> implements Function1<ImageRequest, ImageRequest> {
    public static final AvatarPlaceholderConfig INSTANCE = new AvatarPlaceholderConfig();

    public AvatarPlaceholderConfig() {
        super(1);
    }

    @Override
    public final ImageRequest invoke(ImageRequest ib) {
        Intrinsics.checkNotNullParameter(ib, "$this$loadIMG");
        ib.applyTransform(0);
        ib.setPlaceholderAndError(R.drawable.ic_default_avatar_round);
        // Uses the system display density, so 60 dp at density 3.0 gives 180 + 0.5, which
        // truncates to 180 pixels.
        ib.overrideSize((int) ((60.0f * Resources.getSystem().getDisplayMetrics().density) + 0.5f));
        return ib;
    }
}
