/*
 * Runnable that requests a splash ad sized to a container view and passes the result to a listener
 * through SplashListener. It builds an AdSlot from the container's current size, both as dp for
 * express rendering and as raw pixels for the image size, with deep links enabled. It must run
 * after the container has been laid out, since it reads the container's width and height.
 */
package app.downloader.coroutine2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jason.downloader.ui.activity.WelcomeStartAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdLoader implements Runnable {

    public final ViewGroup container;

    public final AdManager adManager;

    public final Function1 listener;

    @Override
    public final void run() {
        ViewGroup all = this.container;
        AdManager adManager = this.adManager;
        Function1 listener = this.listener;
        // Each check throws if the captured value is null, before any SDK call.
        Intrinsics.checkNotNullParameter(all, "$container");
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Context context = all.getContext();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId("YOUR_SPLASH_CODE_ID");
        Intrinsics.checkNotNullExpressionValue(context, "context");
        float rounding = 0.5f;
        // Pixels are converted to dp by dividing by the screen density and adding 0.5; for
        // example, 1080 px at density 3.0 gives 360.5 dp, passed as a float.
        builder.setExpressViewAcceptedSize(
                (float) all.getWidth() /
                        context.getResources().getDisplayMetrics().density + rounding,
                (float) all.getHeight() /
                        context.getResources().getDisplayMetrics().density + rounding);
        // The image size is given in raw pixels, unlike the express size above.
        builder.setImageAcceptedSize(all.getWidth(), all.getHeight());
        builder.setSupportDeepLink(true);
        // SplashListener puts the ad into the same container and reports the outcome to the
        // listener; 5000 is passed as the SDK's load timeout.
        adNative.loadSplashAd(builder.build(), new SplashListener(all, listener), 5000);
    }

    public SplashAdLoader(FrameLayout frameLayout, AdManager adManager, WelcomeStartAction function1) {
        this.container = frameLayout;
        this.adManager = adManager;
        this.listener = function1;
    }
}
