/*
 * Init callback for the ad SDK that holds the AdManager it was created for; both success and fail
 * return without doing anything.
 */
package app.downloader.coroutine2;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdInitCallback implements TTAdSdk.InitCallback {
    public final AdManager adManager;

    @Override
    public final void fail(int code, String message) {
    }

    @Override
    public final void success() {
    }

    public AdInitCallback(AdManager adManager) {
        this.adManager = adManager;
    }
}
