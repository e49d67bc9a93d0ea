/*
 * Configures the 30dp avatar request for a logged-in user and picks the badge transform from the
 * user's expireDateCount. refreshInputAvatar creates one for each call with the current UserInfo.
 */
package app.taskdetail;

import android.content.res.Resources;

import app.image.ImageRequest;
import app.model.UserInfo;

import com.mankson.reader.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VipAvatarImageConfig extends Lambda implements Function1 {
    /**
     * Must be non-null, because invoke reads expireDateCount without a null check.
     */
    public final UserInfo userInfo;

    public VipAvatarImageConfig(UserInfo userInfo) {
        super(1);
        this.userInfo = userInfo;
    }

    @Override
    public final Object invoke(final Object o) {
        ImageRequest imageRequest = (ImageRequest) o;
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        // 30dp
        imageRequest.overrideSize((int) (30 * Resources.getSystem().getDisplayMetrics().density + 0.5f));

        // VIP users get a corner badge.
        if (userInfo.expireDateCount > 0) {
            // Any positive count, even 1, selects the badge drawable. Zero or a negative count
            // uses transform 0, the same as AvatarImageConfig.
            imageRequest.applyTransform(R.drawable.ic_vip_conner);
        } else {
            imageRequest.applyTransform(0);
        }
        return imageRequest;
    }
}
