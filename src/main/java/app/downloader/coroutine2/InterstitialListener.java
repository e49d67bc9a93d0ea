/*
 * Interstitial ad listener bound to an AdManager. It shows that manager's interstitial ad as soon
 * as rendering succeeds. The no-ad callback reads the error code and message and does nothing with
 * them. Every other event is ignored.
 */
package app.downloader.coroutine2;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialListener implements UnifiedInterstitialADListener {

    public final AdManager adManager;

    @Override
    public final void onADClicked() {
    }

    @Override
    public final void onADClosed() {
    }

    @Override
    public final void onADExposure() {
    }

    @Override
    public final void onADLeftApplication() {
    }

    @Override
    public final void onADOpened() {
    }

    @Override
    public final void onADReceive() {
    }

    @Override
    public final void onNoAD(AdError adError) {
        // Throws if the SDK passes a null error; the code and message results are discarded.
        Intrinsics.checkNotNullParameter(adError, "p0");
        adError.getErrorCode();
        adError.getErrorMsg();
    }

    @Override
    public final void onRenderFail() {
    }

    /**
     * Reads interstitialAd from the manager when the render finishes rather than holding the ad
     * itself, so the field must be set before loading starts; if it is still null, nothing is
     * shown.
     */
    @Override
    public final void onRenderSuccess() {
        AdManager adManager = this.adManager;
        UnifiedInterstitialAD unifiedInterstitialAD = adManager.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.show();
        }
    }

    @Override
    public final void onVideoCached() {
    }

    public InterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }
}
