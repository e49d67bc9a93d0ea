/*
 * Runnable that opens a URL through UrlOpener, using its WebViewActivity's context and support
 * fragment manager. Each run builds a new UrlOpener, so nothing is kept between runs; a null
 * activity or url fails the Kotlin parameter checks before anything is opened.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.downloader.coroutine2.UrlOpener;

import com.jason.downloader.ui.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewUrlRunnable implements Runnable {
    public final WebViewActivity activity;
    public final String url;

    public WebViewUrlRunnable(WebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        AppCompatActivity context = activity.getContext();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        new UrlOpener(context, supportFragmentManager).openUrl(url);
    }
}
