/*
 * Stand-in for the Tencent GDT ad SDK's interstitial, not served here. It has no ad to show: loadAD is
 * answered on the main thread with onNoAD and the SDK's no-fill code (5004), and show has nothing to show.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public final class UnifiedInterstitialAD {
    public static final int NO_FILL = 5004;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_FILL, "no ad to show")));
    }

    public void show() {
    }

    public void close() {
    }

    public void destroy() {
    }
}
