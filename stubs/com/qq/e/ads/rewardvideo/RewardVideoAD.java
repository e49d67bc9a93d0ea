/*
 * Stand-in for the Tencent GDT ad SDK's reward video, not served here. It never holds a loaded ad, so
 * showAD has nothing to show and no reward is granted.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

public final class RewardVideoAD {
    public void showAD(Activity activity) {
    }
}
