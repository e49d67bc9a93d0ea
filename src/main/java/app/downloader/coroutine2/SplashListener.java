/*
 * Splash ad listener that reports to a Boolean callback. A load failure or a render failure
 * reports false. A render success clears the container, shows the splash view in it and attaches a
 * listener that reports true when the ad closes. The callback is expected to run exactly once per
 * ad, either as false or as true on close.
 */
package app.downloader.coroutine2;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SplashListener implements TTAdNative.CSJSplashAdListener {

    public final Function1<Boolean, Unit> callback;
    public final ViewGroup container;

    @Override
    public final void onSplashLoadFail(CSJAdError csjAdError) {
        if (csjAdError != null) {
            csjAdError.getCode();
        }
        if (csjAdError != null) {
            csjAdError.getMsg();
        }
        // The error code and message are read but not used; only false is reported.
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onSplashLoadSuccess() {
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError csjAdError) {
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onSplashRenderSuccess(final CSJSplashAd p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Removes whatever the container held so the splash view is its only child.
        this.container.removeAllViews();
        p0.showSplashView(this.container);
        // Only closing reports true, whatever the close type; clicks and shows are ignored.
        p0.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public final void onSplashAdClick(CSJSplashAd ad) {
            }

            @Override
            public final void onSplashAdClose(CSJSplashAd cSJSplashAd, int closeType) {
                callback.invoke(Boolean.TRUE);
            }

            @Override
            public final void onSplashAdShow(CSJSplashAd ad) {
            }
        });
    }

    public SplashListener(ViewGroup viewGroup, Function1 listener) {
        this.callback = listener;
        this.container = viewGroup;
    }
}
