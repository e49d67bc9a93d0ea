/*
 * Splash ad listener that tells a single Boolean callback when the app may move on. It passes true
 * after the ad is dismissed and false when no ad is available. Present, exposure, tick, click and
 * load events do nothing.
 */
package app.downloader.coroutine2;

import com.jason.downloader.ui.activity.WelcomeStartAction;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashAdCallback implements SplashADListener {
    public final Function1<Boolean, Unit> callback;

    public SplashAdCallback(WelcomeStartAction welcomeStartAction) {
        callback = welcomeStartAction;
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onADDismissed() {
        // Only dismissal reports success, so a shown or clicked ad does not move the app on by
        // itself.
        callback.invoke(true);
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLoaded(long l) {

    }

    @Override
    public void onNoAD(AdError adError) {
        adError.getErrorCode();
        adError.getErrorMsg();

        callback.invoke(false);
    }
}
