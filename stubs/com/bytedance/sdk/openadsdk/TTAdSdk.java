/*
 * Stand-in for the Pangle (CSJ) ad SDK's entry point, not served here. The stand-in has no ads: every load
 * is answered as an SDK with no ad to show answers it (see TTAdNative).
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
