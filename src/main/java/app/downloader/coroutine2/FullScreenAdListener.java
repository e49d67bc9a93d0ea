/*
 * Full-screen video ad load listener that shows the ad on the held activity. It shows the ad once
 * it is cached and ignores the load and error events. Before showing, it attaches an interaction
 * listener whose callbacks all do nothing. A null ad is neither given a listener nor shown.
 */
package app.downloader.coroutine2;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener {
    public final Activity activity;

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
    }

    @Override
    public final void onFullScreenVideoCached() {
    }

    /**
     * The interaction listener is set before showFullScreenVideoAd so that it is in place when
     * playback starts; each step checks for null on its own, so a null ad skips both.
     */
    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        if (ad != null) {
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public final void onAdClose() {
                }

                @Override
                public final void onAdShow() {
                }

                @Override
                public final void onAdVideoBarClick() {
                }

                @Override
                public final void onSkippedVideo() {
                }

                @Override
                public final void onVideoComplete() {
                }
            });
        }
        if (ad != null) {
            ad.showFullScreenVideoAd(this.activity);
        }
    }

    @Override
    public final void onError(int code, String error) {
        // Only checks that the error text is non-null; the code and message are not acted on.
        Intrinsics.checkNotNullParameter(error, "error");
    }

    public FullScreenAdListener(AppCompatActivity activity) {
        this.activity = activity;
    }
}
