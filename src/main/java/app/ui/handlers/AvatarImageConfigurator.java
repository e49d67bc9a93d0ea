/*
 * Singleton configurator for avatar image requests: it sets transform 0, uses the default round
 * avatar as both placeholder and error image, and fixes the size at 45dp.
 */
package app.ui.handlers;

import android.content.res.Resources;

import app.image.ImageRequest;

import com.mankson.reader.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvatarImageConfigurator extends Lambda implements Function1 {
    public static final AvatarImageConfigurator INSTANCE = new AvatarImageConfigurator();

    public AvatarImageConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ImageRequest image = (ImageRequest) obj;
        Intrinsics.checkNotNullParameter(image, "$this$loadIMG");
        image.applyTransform(0);
        image.setPlaceholderAndError(R.drawable.ic_default_avatar_round);
        // 45dp in pixels
        image.overrideSize((int) (45 * Resources.getSystem().getDisplayMetrics().density + 0.5F));
        return image;
    }
}
