/*
 * Configures an avatar image request: the image is set to 30 dp converted to pixels, and the VIP
 * corner drawable is applied as a transform only when the user's expireDateCount is above zero.
 * The same request object is returned, so the call can be chained.
 */
package app.ui.handlers;

import android.content.res.Resources;

import com.mankson.reader.R;

import app.image.ImageRequest;
import app.model.UserInfo;

// 设置头像尺寸，VIP 用户加角标
public final class VipCornerImageConfig extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public VipCornerImageConfig(UserInfo userInfo) {
        super(1);
        this.userInfo = userInfo;
    }
    public final UserInfo userInfo;
    @Override
    public final Object invoke(Object obj) {
        ImageRequest imageRequest = (ImageRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        // Rounds 30 dp to pixels: density 2.75 gives 82.5 + 0.5 = 83 px, density 3 gives 90.5,
        // cast to 90 px.
        imageRequest.overrideSize((int) ((30 * Resources.getSystem().getDisplayMetrics().density) + 0.5f));
        // Strictly greater than zero: a count of 0 or below passes 0 instead of the corner
        // drawable.
        if (this.userInfo.expireDateCount > 0.0d) {
            imageRequest.applyTransform(R.drawable.ic_vip_conner);
        } else {
            imageRequest.applyTransform(0);
        }
        return imageRequest;
    }
}
