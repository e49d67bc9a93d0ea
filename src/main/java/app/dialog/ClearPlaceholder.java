/*
 * Image-request option that sets placeholder and error to 0 and returns the same request for
 * chaining. It holds no state, so one shared instance serves every call; AddCommentDialog uses it
 * for the default-avatar load.
 */
package app.dialog;

import app.image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearPlaceholder extends Lambda implements Function1 {
    public static final ClearPlaceholder INSTANCE = new ClearPlaceholder();

    public ClearPlaceholder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ImageRequest imageRequest = (ImageRequest) obj;
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        imageRequest.setPlaceholderAndError(0);
        return imageRequest;
    }
}
