/*
 * Holds shared ad state: an interstitial ad, a reward video ad, a slot type and an enabled flag,
 * behind a lazily created single instance.
 */
package app.downloader.coroutine2;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import kotlin.Lazy;

public final class AdManager {

    /**
     * Kotlin lazy with the default synchronized mode, so AdManagerFactory.invoke runs once, on the
     * first read of the value, and every later read returns that same AdManager.
     */
    public static final Lazy instance = kotlin.LazyKt.lazy(AdManagerFactory.instance);

    public final int slotType = 1;
    public boolean adEnabled = true;
    public UnifiedInterstitialAD interstitialAd;
    public RewardVideoAD rewardVideoAd;
}
