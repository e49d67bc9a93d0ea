/*
 * Image-request options for the user's avatar. It forces a 30 dp size and uses the VIP corner
 * drawable as placeholder and error image when expireDateCount is positive, otherwise 0.
 */
package app.dialog;

import android.content.res.Resources;

import com.mankson.reader.R;

import app.image.ImageRequest;
import app.model.UserInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VipBadgeLoader extends Lambda implements Function1 {
    public final UserInfo info;

    public VipBadgeLoader(UserInfo userInfo) {
        super(1);
        this.info = userInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageRequest imageRequest = (ImageRequest) obj;
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        // At density 3, 30 * 3 + 0.5 = 90.5 truncates to 90 px. A zero or negative expireDateCount
        // falls to the 0 branch.
        int size = (int) (((float) 30) * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        imageRequest.overrideSize(size);
        double time = info.expireDateCount;
        if (time > 0.0) {
            imageRequest.setPlaceholderAndError(R.drawable.ic_vip_conner);
        } else {
            imageRequest.setPlaceholderAndError(0);
        }
        return imageRequest;
    }
}
