/*
 * Stand-in for the Tencent GDT ad SDK's reward video, not served here. It never holds a loaded ad:
 * loadAD is answered on the main thread with onError and the SDK's no-fill code (5004), showAD has
 * nothing to show and no reward is granted.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public final class RewardVideoAD {
    public static final int NO_FILL = 5004;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(NO_FILL, "no ad to show")));
    }

    public void showAD(Activity activity) {
    }
}
